/*
 * Void visitor over every entry kind that funnels each one into a single abstract
 * defaultHandle(Entry). Primitive kinds reach it through the inherited primitive default visitor's
 * defaultHandle, which this class redirects. The four composite kinds are forwarded by the
 * overloads below. Subclasses override only the handle overloads that need their own behaviour.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.PrimitiveEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.PrimitiveEntryDefaultVisitor;

public abstract class EntryDefaultVisitor extends PrimitiveEntryDefaultVisitor implements IEntryVisitor {

	/**
	 * The cast is what selects the Entry overload. Without it, overload resolution would pick this
	 * same PrimitiveEntry method again and recurse until the stack overflows.
	 */
	@Override
	protected void defaultHandle(final PrimitiveEntry<?> primitiveEntry) {
		this.defaultHandle((Entry) primitiveEntry);
	}

	protected abstract void defaultHandle(Entry entry);

	@Override
	public void handle(final ObjectEntry objectEntry) {
		this.defaultHandle(objectEntry);
	}

	@Override
	public void handle(final ReferenceEntry referenceEntry) {
		this.defaultHandle(referenceEntry);
	}

	@Override
	public void handle(final CollectionEntry collectionEntry) {
		this.defaultHandle(collectionEntry);
	}

	@Override
	public void handle(final MapEntry mapEntry) {
		this.defaultHandle(mapEntry);
	}

}
