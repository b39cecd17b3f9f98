/*
 * Uses the same routing as PrimitiveEntryDefaultVisitor, but for IPrimitiveEntryExceptionVisitor.
 * Each of the ten handle overloads forwards to one abstract defaultHandle. Any exception of type E
 * thrown there passes out through the handle method and on to the caller of accept. Subclasses
 * override only the handle methods whose kinds need their own treatment.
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

public abstract class PrimitiveEntryExceptionDefaultVisitor<E extends Exception> implements IPrimitiveEntryExceptionVisitor<E> {

	/**
	 * Can throw E for any kind that falls through to it. Because E is generic, a subclass fixes
	 * the checked exception type when it extends this class, for example IOException.
	 */
	protected abstract void defaultHandle(PrimitiveEntry<?> entry) throws E;




	@Override
	public void handle(final BooleanEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final ByteEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final CharacterEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final DoubleEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final FloatEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final IntegerEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final LongEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final NullEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final ShortEntry entry) throws E {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final StringEntry entry) throws E {
		this.defaultHandle(entry);
	}

}
