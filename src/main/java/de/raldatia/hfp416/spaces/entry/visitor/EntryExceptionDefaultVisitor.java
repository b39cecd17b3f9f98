/*
 * Void visitor over every entry kind that may throw the checked type E, routing every case into
 * one abstract defaultHandle(Entry). Primitive kinds come through the inherited throwing primitive
 * default visitor, whose defaultHandle is redirected here. The four composite kinds are forwarded
 * by the overloads below. Any exception from defaultHandle leaves the calling handle uncaught.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.PrimitiveEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.PrimitiveEntryExceptionDefaultVisitor;

public abstract class EntryExceptionDefaultVisitor<E extends Exception> extends PrimitiveEntryExceptionDefaultVisitor<E>
		implements IEntryExceptionVisitor<E> {

	/**
	 * Without the cast, this call would resolve to this very PrimitiveEntry overload and recurse
	 * endlessly. With it, the call reaches the abstract Entry overload.
	 */
	@Override
	protected void defaultHandle(final PrimitiveEntry<?> primitiveEntry) throws E {
		this.defaultHandle((Entry) primitiveEntry);
	}

	protected abstract void defaultHandle(Entry entry) throws E;

	@Override
	public void handle(final ObjectEntry objectEntry) throws E {
		this.defaultHandle(objectEntry);
	}

	@Override
	public void handle(final ReferenceEntry referenceEntry) throws E {
		this.defaultHandle(referenceEntry);
	}

	@Override
	public void handle(final CollectionEntry collectionEntry) throws E {
		this.defaultHandle(collectionEntry);
	}

	@Override
	public void handle(final MapEntry mapEntry) throws E {
		this.defaultHandle(mapEntry);
	}

}
