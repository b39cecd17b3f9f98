/*
 * Visits each of the ten primitive entry kinds and returns a T, with no checked exceptions. The
 * overload is chosen at compile time from the static type of the argument. That is why accept
 * passes this from within each concrete class, as NullEntry does.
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

public interface IPrimitiveEntryReturnVisitor<T> {

	public T handle(BooleanEntry entry);

	public T handle(ByteEntry entry);

	public T handle(CharacterEntry entry);

	public T handle(DoubleEntry entry);

	public T handle(FloatEntry entry);

	public T handle(IntegerEntry entry);

	public T handle(LongEntry entry);

	/**
	 * For NullEntry, getValue always returns null.
	 */
	public T handle(NullEntry entry);

	public T handle(ShortEntry entry);

	public T handle(StringEntry entry);

}
