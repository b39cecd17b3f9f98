/*
 * Wraps a Long as an entry named after java.lang.Long, so templates for that type find it by name
 * and namespace. Equality and hashing combine the base check with the value. The accept overloads
 * route the entry to the LongEntry handler of the primitive visitor.
 */
package de.raldatia.hfp416.spaces.entry.primitiveentry;

import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryVisitor;

/**
 * Primitive entry holding a Long value, named after java.lang.Long.
 */
public class LongEntry extends PrimitiveEntry<Long> {
	/**
	 * Derived from Long.class: simple name Long, package java.lang.
	 */
	private static final String LONG_NAME = Long.class.getSimpleName();
	private static final String LONG_NAMESPACE = Long.class.getPackage().getName();

	/**
	 * May be null; hashCode counts it as 0 and equals matches two nulls.
	 */
	private final Long value;

	public LongEntry(final Long value) {
		super(LongEntry.LONG_NAME, LongEntry.LONG_NAMESPACE);
		this.value = value;
	}

	@Override
	public Long getValue() {
		return this.value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Long.hashCode folds the upper 32 bits into the lower by xor, so 5L adds 5 to 31 times
		// the base hash.
		result = prime * result + ((this.value == null) ? 0 : this.value.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!super.equals(obj)) return false;
		// Safe cast, since the base equals has already compared the classes.
		final LongEntry other = (LongEntry) obj;
		if (this.value == null) {
			if (other.value != null) return false;
		} else if (!this.value.equals(other.value)) return false;
		return true;
	}

	@Override
	public String toString() {
		return "LongEntry [value=" + this.value + "]";
	}

	@Override
	public void accept(final IPrimitiveEntryVisitor visitor) {
		visitor.handle(this);
	}

	@Override
	public <T> T accept(final IPrimitiveEntryReturnVisitor<T> visitor) {
		return visitor.handle(this);
	}

	@Override
	public <E extends Exception> void accept(final IPrimitiveEntryExceptionVisitor<E> visitor) throws E {
		visitor.handle(this);
	}

	@Override
	public <T, E extends Exception> T accept(final IPrimitiveEntryReturnExceptionVisitor<T, E> visitor) throws E {
		return visitor.handle(this);
	}
}
