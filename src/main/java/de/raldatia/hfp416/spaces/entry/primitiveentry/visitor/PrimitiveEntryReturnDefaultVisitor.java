/*
 * Lets a result-returning visitor over the primitive entry kinds be written as one method. Each
 * type-specific handle overload passes its entry, unchanged, to the abstract defaultHandle and
 * returns that result. A subclass implements defaultHandle and overrides only the overloads whose
 * kind needs different treatment. Every other kind keeps the shared fallback. The class adds no
 * fields, so it keeps no state between visits.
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
import de.raldatia.hfp416.spaces.entry.primitiveentry.PrimitiveEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.ShortEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.StringEntry;

public abstract class PrimitiveEntryReturnDefaultVisitor<T> implements IPrimitiveEntryReturnVisitor<T> {

	/**
	 * Fallback for every kind whose handle overload is not overridden. The entry arrives typed
	 * only as PrimitiveEntry, so the concrete kind is known here only by a runtime type test.
	 * Overriding the matching handle overload avoids that test.
	 */
	protected abstract T defaultHandle(final PrimitiveEntry<?> primitiveEntry);

	@Override
	public T handle(final BooleanEntry booleanEntry) {
		return this.defaultHandle(booleanEntry);
	}

	@Override
	public T handle(final ByteEntry byteEntry) {
		return this.defaultHandle(byteEntry);
	}

	@Override
	public T handle(final CharacterEntry characterEntry) {
		return this.defaultHandle(characterEntry);
	}

	@Override
	public T handle(final DoubleEntry doubleEntry) {
		return this.defaultHandle(doubleEntry);
	}

	@Override
	public T handle(final FloatEntry floatEntry) {
		return this.defaultHandle(floatEntry);
	}

	@Override
	public T handle(final IntegerEntry integerEntry) {
		return this.defaultHandle(integerEntry);
	}

	@Override
	public T handle(final LongEntry longEntry) {
		return this.defaultHandle(longEntry);
	}

	@Override
	public T handle(final NullEntry nullEntry) {
		return this.defaultHandle(nullEntry);
	}

	@Override
	public T handle(final ShortEntry shortEntry) {
		return this.defaultHandle(shortEntry);
	}

	@Override
	public T handle(final StringEntry stringEntry) {
		return this.defaultHandle(stringEntry);
	}

}
