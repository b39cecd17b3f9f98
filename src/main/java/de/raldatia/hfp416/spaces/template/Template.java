package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Describes the entries a read or take accepts: first by name and namespace, then by the
 * attributes each kind of template checks.
 */
public abstract class Template {

	private final String name;
	private final String namespace;

	/**
	 * Name and namespace stay null. matchNameAndNamespace calls equals on them, so a subclass
	 * built this way has to override that check.
	 */
	public Template() {
		this(null, null);
	}

	public Template(final String name, final String namespace) {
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
	 * Starts a match with a fresh map of the object templates already being matched, which ends
	 * cycles. The map is keyed by identity, since comparing the templates of a cycle by equals
	 * would itself run through the cycle without end.
	 */
	public boolean match(final Entry entry) {
		return this.matchInternal(entry, new IdentityHashMap<Template, Entry>());
	}

	protected boolean matchInternal(final Entry entry, final Map<Template, Entry> alreadyCheckedEntries) {
		// The && short-circuits, so attributes are checked only on entries with the same name and
		// namespace.
		return this.matchNameAndNamespace(entry) && this.matchAttributes(entry, alreadyCheckedEntries);
	}

	protected boolean matchNameAndNamespace(final Entry entry) {
		// Exact, case-sensitive comparison of both parts; an entry with a null name or namespace
		// does not match.
		return this.getName().equals(entry.getName()) && this.getNamespace().equals(entry.getNamespace());
	}

	/**
	 * Nested templates must be matched through matchInternal with this same map. Calling match
	 * would start a fresh map and lose the cycle guard.
	 */
	protected abstract boolean matchAttributes(Entry entry, Map<Template, Entry> alreadyCheckedEntries);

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
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class check: TrueTemplate and FalseTemplate share name and namespace but never
		// equal each other.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final Template other = (Template) obj;
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		if (this.namespace == null) {
			if (other.namespace != null) {
				return false;
			}
		} else if (!this.namespace.equals(other.namespace)) {
			return false;
		}
		return true;
	}
}
