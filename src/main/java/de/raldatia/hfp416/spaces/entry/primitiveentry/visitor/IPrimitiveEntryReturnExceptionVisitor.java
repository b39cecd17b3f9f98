/*
 * Visits each of the ten primitive entry kinds, returning a value of type T and allowing a checked
 * exception of type E. A general IEntryReturnExceptionVisitor passed to a PrimitiveEntry must
 * implement this interface, because PrimitiveEntry casts it to this type.
 */
package de.raldatia.hfp416.spaces.entry.primitiveentry.visitor;

import de.raldatia.hfp416.spaces.entry.primitiveentry.BooleanEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.ByteEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.CharacterEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.DoubleEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.FloatEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.IntegerEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.LongEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.NullEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.ShortEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.StringEntry;

public interface IPrimitiveEntryReturnExceptionVisitor<T, E extends Exception> {

	/**
	 * Adding a primitive entry kind means adding a handle method here and in the three sibling
	 * visitor interfaces.
	 */
	public T handle(BooleanEntry entry) throws E;

	public T handle(ByteEntry entry) throws E;

	public T handle(CharacterEntry entry) throws E;

	public T handle(DoubleEntry entry) throws E;

	public T handle(FloatEntry entry) throws E;

	public T handle(IntegerEntry entry) throws E;

	public T handle(LongEntry entry) throws E;

	public T handle(NullEntry entry) throws E;

	public T handle(ShortEntry entry) throws E;

	public T handle(StringEntry entry) throws E;

}
