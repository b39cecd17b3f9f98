/*
 * Implements IPrimitiveEntryVisitor by sending every handle overload to one abstract
 * defaultHandle, typed with the common PrimitiveEntry base. A subclass writes defaultHandle for
 * the shared case and overrides only the handle methods of the kinds it treats differently. Any
 * kind it leaves alone still lands in defaultHandle.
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

public abstract class PrimitiveEntryDefaultVisitor implements IPrimitiveEntryVisitor {

	/**
	 * Receives every kind not overridden by a subclass. Because of the wildcard type, the value is
	 * known only as Object, so kind-specific work belongs in an overriding handle method.
	 */
	protected abstract void defaultHandle(PrimitiveEntry<?> entry);




	@Override
	public void handle(final BooleanEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final ByteEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final CharacterEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final DoubleEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final FloatEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final IntegerEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final LongEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final NullEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final ShortEntry entry) {
		this.defaultHandle(entry);
	}

	@Override
	public void handle(final StringEntry entry) {
		this.defaultHandle(entry);
	}

}
