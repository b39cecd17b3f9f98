/*
 * Represents a serialized object as a named entry whose attributes map attribute names to further
 * entries, primitive or object. Equality also compares the attribute maps, while hashing stays at
 * name and namespace.
 */
package de.raldatia.hfp416.spaces.entry;

import de.raldatia.hfp416.spaces.entry.visitor.IEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryVisitor;

import java.util.Map;

/**
 * An entry holding the attributes of an object, keyed by attribute name.
 */
public class ObjectEntry extends Entry {
	/**
	 * Stored as given, so later changes to the caller's map show in this entry.
	 */
	private final Map<String, Entry> attributes;

	public ObjectEntry(final String name, final String namespace, final Map<String, Entry> attributes) {
		super(name, namespace);
		this.attributes = attributes;
	}

	public Map<String, Entry> getAttributes() {
		return attributes;
	}

	/**
	 * Attributes are left out of the hash: through reference entries they may lead back to this
	 * entry.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		// The base equals has already rejected a different class, which makes the cast below safe.
		// Equal entries therefore share name and namespace, and with it their hash.
		if (!super.equals(obj)) return false;
		final ObjectEntry other = (ObjectEntry) obj;
		if (this.attributes == null) {
			if (other.attributes != null) return false;
		} else if (!this.attributes.equals(other.attributes)) return false;
		return true;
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
}
