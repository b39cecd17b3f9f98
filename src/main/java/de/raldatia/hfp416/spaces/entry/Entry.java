/*
 * Base of the serialized value tree. Each entry carries the simple name and the package-style
 * namespace of what it stands for. Subclasses add a value or attributes and route visitors to the
 * handle overload for their own type. Equality and hashing here cover only name and namespace, and
 * the subclasses extend both.
 */
package de.raldatia.hfp416.spaces.entry;

import de.raldatia.hfp416.spaces.entry.visitor.IEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryVisitor;

/**
 * Serialized form of a value, named after the class (or contract) it was built from.
 */
public abstract class Entry {
	private final String name;
	private final String namespace;

	public Entry(final String name, final String namespace) {
		this.name = name;
		this.namespace = namespace;
	}

	public String getName() {
		return this.name;
	}

	public String getNamespace() {
		return this.namespace;
	}

	/**
	 * Namespace and name joined by a dot, e.g. "java.lang.Integer".
	 */
	public String getFullQualifiedName() {
		return this.getNamespace() + "." + this.getName();
	}

	/**
	 * Four accept variants exist so a visitor can return a value, throw a checked exception of its
	 * own choosing, do both, or do neither; ObjectEntry answers each by calling handle(this).
	 */
	public abstract void accept(IEntryVisitor visitor);

	public abstract <T> T accept(IEntryReturnVisitor<T> visitor);

	public abstract <E extends Exception> void accept(IEntryExceptionVisitor<E> visitor) throws E;

	public abstract <T, E extends Exception> T accept(IEntryReturnExceptionVisitor<T, E> visitor) throws E;

	/**
	 * Uses the fields, not the getters, which subclasses may override.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		result = prime * result + ((this.namespace == null) ? 0 : this.namespace.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Exact class comparison keeps entries of different kinds apart even when they share name
		// and namespace, and it lets subclass equals methods cast without a further check.
		if (this.getClass() != obj.getClass()) return false;
		final Entry other = (Entry) obj;
		if (this.name == null) {
			if (other.name != null) return false;
		} else if (!this.name.equals(other.name)) return false;
		if (this.namespace == null) {
			if (other.namespace != null) return false;
		} else if (!this.namespace.equals(other.namespace)) return false;
		return true;
	}
}
