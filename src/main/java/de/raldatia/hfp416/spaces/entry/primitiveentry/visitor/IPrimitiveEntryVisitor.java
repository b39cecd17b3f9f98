/*
 * Visits each of the ten primitive entry kinds with no result and no checked exceptions.
 * PrimitiveEntry.accept(IEntryVisitor) casts its argument to this interface, so a visitor given to
 * a primitive entry must implement it.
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

public interface IPrimitiveEntryVisitor {

	public void handle(BooleanEntry entry);

	public void handle(ByteEntry entry);

	public void handle(CharacterEntry entry);

	public void handle(DoubleEntry entry);

	public void handle(FloatEntry entry);

	public void handle(IntegerEntry entry);

	public void handle(LongEntry entry);

	/**
	 * Called for the entry that stands for null; its getValue returns null.
	 */
	public void handle(NullEntry entry);

	public void handle(ShortEntry entry);

	public void handle(StringEntry entry);

}
