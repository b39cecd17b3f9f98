/*
 * Result-returning visitor over every entry kind that may throw the checked type E. Every handle
 * overload, and through the inherited one every primitive kind, ends in the abstract
 * defaultHandle(Entry). That method's return value is passed back unchanged. Nothing is caught on
 * the way, so a thrown E reaches the caller of handle as is.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.PrimitiveEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.PrimitiveEntryReturnExceptionDefaultVisitor;

public abstract class EntryReturnExceptionDefaultVisitor<T, E extends Exception>
		extends PrimitiveEntryReturnExceptionDefaultVisitor<T, E> implements IEntryReturnExceptionVisitor<T, E> {

	/**
	 * The cast sends the call to the abstract Entry overload. Without it, Java would resolve the
	 * call to this same method and recurse until the stack overflows.
	 */
	@Override
	protected T defaultHandle(final PrimitiveEntry<?> primitiveEntry) throws E {
		return this.defaultHandle((Entry) primitiveEntry);
	}

	protected abstract T defaultHandle(Entry entry) throws E;

	@Override
	public T handle(final ObjectEntry objectEntry) throws E {
		return this.defaultHandle(objectEntry);
	}

	@Override
	public T handle(final ReferenceEntry referenceEntry) throws E {
		return this.defaultHandle(referenceEntry);
	}

	@Override
	public T handle(final CollectionEntry collectionEntry) throws E {
		return this.defaultHandle(collectionEntry);
	}

	@Override
	public T handle(final MapEntry mapEntry) throws E {
		return this.defaultHandle(mapEntry);
	}

}
