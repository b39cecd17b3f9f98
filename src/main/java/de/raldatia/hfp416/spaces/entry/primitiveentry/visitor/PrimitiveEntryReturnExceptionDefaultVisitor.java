/*
 * Follows the same forwarding scheme as the non-throwing return visitor, with a checked exception
 * type E added. Each of the ten handle overloads passes its entry to defaultHandle and returns
 * what it gives back. No overload catches anything, so whatever defaultHandle throws leaves handle
 * unchanged. Because E is a type parameter, a visitor that cannot fail can bind it to a
 * RuntimeException subtype, and its callers then need no try block.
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

public abstract class PrimitiveEntryReturnExceptionDefaultVisitor<T, E extends Exception>
		implements IPrimitiveEntryReturnExceptionVisitor<T, E> {

	/**
	 * Declared throws E because every handle overload declares throws E and calls it. An override
	 * in a subclass may narrow or drop that throws clause but cannot widen it, so the overloads'
	 * contracts hold.
	 */
	protected abstract T defaultHandle(final PrimitiveEntry<?> primitiveEntry) throws E;

	@Override
	public T handle(final BooleanEntry booleanEntry) throws E {
		return this.defaultHandle(booleanEntry);
	}

	@Override
	public T handle(final ByteEntry byteEntry) throws E {
		return this.defaultHandle(byteEntry);
	}

	@Override
	public T handle(final CharacterEntry characterEntry) throws E {
		return this.defaultHandle(characterEntry);
	}

	@Override
	public T handle(final DoubleEntry doubleEntry) throws E {
		return this.defaultHandle(doubleEntry);
	}

	@Override
	public T handle(final FloatEntry floatEntry) throws E {
		return this.defaultHandle(floatEntry);
	}

	@Override
	public T handle(final IntegerEntry integerEntry) throws E {
		return this.defaultHandle(integerEntry);
	}

	@Override
	public T handle(final LongEntry longEntry) throws E {
		return this.defaultHandle(longEntry);
	}

	@Override
	public T handle(final NullEntry nullEntry) throws E {
		return this.defaultHandle(nullEntry);
	}

	@Override
	public T handle(final ShortEntry shortEntry) throws E {
		return this.defaultHandle(shortEntry);
	}

	@Override
	public T handle(final StringEntry stringEntry) throws E {
		return this.defaultHandle(stringEntry);
	}

}
