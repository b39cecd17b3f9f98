/*
 * Result-returning visitor over every entry kind, in which the single abstract
 * defaultHandle(Entry) computes the value for every kind not overridden. Primitive entries reach
 * it through the inherited primitive return visitor's defaultHandle, redirected below. The four
 * composite kinds call it from their handle overloads. Whatever it returns, including null, comes
 * back from handle unchanged.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.PrimitiveEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.PrimitiveEntryReturnDefaultVisitor;

public abstract class EntryReturnDefaultVisitor<T> extends PrimitiveEntryReturnDefaultVisitor<T>
		implements IEntryReturnVisitor<T> {

	/**
	 * Casting to Entry forces overload resolution onto the abstract Entry method. An uncast call
	 * would pick this same method and never terminate.
	 */
	@Override
	protected T defaultHandle(final PrimitiveEntry<?> primitiveEntry) {
		return this.defaultHandle((Entry) primitiveEntry);
	}

	protected abstract T defaultHandle(Entry entry);

	@Override
	public T handle(final ObjectEntry objectEntry) {
		return this.defaultHandle(objectEntry);
	}

	@Override
	public T handle(final ReferenceEntry referenceEntry) {
		return this.defaultHandle(referenceEntry);
	}

	@Override
	public T handle(final CollectionEntry collectionEntry) {
		return this.defaultHandle(collectionEntry);
	}

	@Override
	public T handle(final MapEntry mapEntry) {
		return this.defaultHandle(mapEntry);
	}

}
