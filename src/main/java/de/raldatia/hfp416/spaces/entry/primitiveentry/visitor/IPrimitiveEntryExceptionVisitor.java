/*
 * Visits each of the ten primitive entry kinds with no result, and lets every handle method throw
 * the checked exception type E. PrimitiveEntry's accept overloads declare the same E, so the
 * exception can propagate out of accept to its caller.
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

public interface IPrimitiveEntryExceptionVisitor<E extends Exception> {

	public void handle(BooleanEntry entry) throws E;

	public void handle(ByteEntry entry) throws E;

	public void handle(CharacterEntry entry) throws E;

	public void handle(DoubleEntry entry) throws E;

	public void handle(FloatEntry entry) throws E;

	public void handle(IntegerEntry entry) throws E;

	public void handle(LongEntry entry) throws E;

	/**
	 * Called from NullEntry.accept; that entry's getValue always returns null.
	 */
	public void handle(NullEntry entry) throws E;

	public void handle(ShortEntry entry) throws E;

	public void handle(StringEntry entry) throws E;

}
