/*
 * Base for entries that carry a single value of type V. It bridges the general entry visitors to
 * the primitive visitors. Each Entry accept overload casts its visitor to the matching primitive
 * visitor interface and calls the abstract primitive accept. Subclasses implement that accept by
 * handing themselves to the right handle overload.
 */
package de.raldatia.hfp416.spaces.entry.primitiveentry;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryVisitor;

public abstract class PrimitiveEntry<V> extends Entry {

	public PrimitiveEntry(final String name, final String namespace) {
		super(name, namespace);
	}


	public abstract V getValue();




	/**
	 * The visitor must also implement IPrimitiveEntryVisitor, or the cast throws
	 * ClassCastException. The cast also selects the primitive overload; without it, the call would
	 * resolve to this same method and recurse.
	 */
	@Override
	public void accept(final IEntryVisitor visitor) {
		this.accept((IPrimitiveEntryVisitor) visitor);
	}

	@Override
	public <T> T accept(final IEntryReturnVisitor<T> visitor) {
		return this.accept((IPrimitiveEntryReturnVisitor<T>) visitor);
	}

	@Override
	public <E extends Exception> void accept(final IEntryExceptionVisitor<E> visitor) throws E {
		this.accept((IPrimitiveEntryExceptionVisitor<E>) visitor);
	}

	@Override
	public <T, E extends Exception> T accept(final IEntryReturnExceptionVisitor<T, E> visitor) throws E {
		return this.accept((IPrimitiveEntryReturnExceptionVisitor<T, E>) visitor);
	}



	public abstract void accept(IPrimitiveEntryVisitor visitor);

	public abstract <T> T accept(IPrimitiveEntryReturnVisitor<T> visitor);

	public abstract <E extends Exception> void accept(IPrimitiveEntryExceptionVisitor<E> visitor) throws E;

	public abstract <T, E extends Exception> T accept(IPrimitiveEntryReturnExceptionVisitor<T, E> visitor) throws E;

}
