/*
 * Points at an ObjectEntry that can be supplied at construction or later, and only once. The
 * current ReferenceEntryState decides what getReference and setReference do. NoReferenceState
 * returns null and replaces itself with a ReferenceSetState on the first non-null reference.
 * ReferenceSetState keeps the reference and rejects any further set. Name, namespace, hash and
 * equality all read through to the current reference.
 */
package de.raldatia.hfp416.spaces.entry;

import de.raldatia.hfp416.spaces.entry.visitor.IEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryVisitor;
import de.raldatia.hfp416.spaces.exception.ReferenceAlreadySetException;

public class ReferenceEntry extends Entry {
	private ReferenceEntryState state;

	/**
	 * Passes a null name and namespace to Entry because getName and getNamespace are taken from
	 * the reference instead. A null argument leaves the entry unset until setReference is called.
	 */
	public ReferenceEntry(final ObjectEntry reference) {
		super(null, null);

		if(reference != null) this.state = new ReferenceSetState(this, reference);
		else                  this.state = new NoReferenceState(this);

	}

	/**
	 * Throws NullPointerException while no reference is set, since getReference then returns null;
	 * getNamespace behaves the same way.
	 */
	@Override
	public String getName() {
		return getReference().getName();
	}

	@Override
	public String getNamespace() {
		return getReference().getNamespace();
	}

	public ObjectEntry getReference() {
		return this.state.getReference();
	}

	/**
	 * On an unset entry, a null argument is ignored. Once a reference is set, any call throws
	 * ReferenceAlreadySetException, even for the same object.
	 */
	public void setReference(final ObjectEntry reference) throws ReferenceAlreadySetException {
		this.state.setReference(reference);
	}

	/**
	 * The value depends on the current reference, so it changes when an unset entry receives one.
	 * An entry stored in a hashed collection while unset stays filed under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.getReference() == null) ? 0 : this.getReference().hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!super.equals(obj)) return false;
		if (this.getClass() != obj.getClass()) return false;
		final ReferenceEntry other = (ReferenceEntry) obj;
		if (this.getReference() == null) {
			if (other.getReference() != null) return false;
		} else if (!this.getReference().equals(other.getReference())) return false;
		return true;
	}

	@Override
	public String toString() {
		return "ReferenceEntry";
	}

	@Override
	public void accept(final IEntryVisitor visitor) {
		visitor.handle(this);
	}

	@Override
	public <T> T accept(final IEntryReturnVisitor<T> visitor) {
		return visitor.handle(this);
	}

	@Override
	public <E extends Exception> void accept(final IEntryExceptionVisitor<E> visitor) throws E {
		visitor.handle(this);
	}

	@Override
	public <T, E extends Exception> T accept(final IEntryReturnExceptionVisitor<T, E> visitor) throws E {
		return visitor.handle(this);
	}




	private abstract class ReferenceEntryState {
		protected final ReferenceEntry myEntry;

		private ReferenceEntryState(final ReferenceEntry myEntry) {
			this.myEntry = myEntry;
		}

		protected abstract ObjectEntry getReference();
		protected abstract void setReference(final ObjectEntry reference) throws ReferenceAlreadySetException;
	}

	private class NoReferenceState extends ReferenceEntryState {

		private NoReferenceState(final ReferenceEntry myEntry) {
			super(myEntry);
		}

		@Override
		protected ObjectEntry getReference() {
			return null;
		}

		@Override
		protected void setReference(final ObjectEntry reference) {
			if(reference != null) {
				this.myEntry.state = new ReferenceSetState(this.myEntry, reference);
			}
		}
	}

	private class ReferenceSetState extends ReferenceEntryState {
		private final ObjectEntry reference;

		private ReferenceSetState(final ReferenceEntry myEntry, final ObjectEntry reference) {
			super(myEntry);
			this.reference = reference;
		}

		@Override
		protected ObjectEntry getReference() {
			return this.reference;
		}

		@Override
		protected void setReference(final ObjectEntry reference) throws ReferenceAlreadySetException {
			// Nothing is changed here; the exception message names the reference already held.
			throw new ReferenceAlreadySetException(String.format("The reference has already been set to: %s", this.getReference().toString()));
		}
	}
}
