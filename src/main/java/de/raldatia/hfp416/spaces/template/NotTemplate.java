/*
 * Matches an entry exactly when the sub-template's matchInternal reports no match for it, passing
 * the same alreadyCheckedEntries map along. With the name and namespace step always passing, the
 * whole decision rests on that negated call.
 */
package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;

import java.util.Map;

public class NotTemplate extends Template {

	private Template subTemplate;

	public NotTemplate(final Template template) {
		this.subTemplate = template;
	}

	/**
	 * Leaves the sub-template null, so setSubTemplate must supply one before matching, since
	 * matchAttributes dereferences it.
	 */
	public NotTemplate() {
	}

	@Override
	protected boolean matchNameAndNamespace(final Entry entry) {
		// Name und Namespace prüft das subTemplate selbst in matchInternal
		return true;
	}

	@Override
	protected boolean matchAttributes(final Entry entry, final Map<Template, Entry> alreadyCheckedEntries) {
		// For example, a sub-template that accepts the entry yields false here, and one that
		// rejects it yields true.
		return !this.getSubTemplate().matchInternal(entry, alreadyCheckedEntries);
	}

	public Template getSubTemplate() {
		return this.subTemplate;
	}

	public void setSubTemplate(final Template subTemplate) {
		this.subTemplate = subTemplate;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Combines the superclass hash with the sub-template's hash, using 0 when none is set,
		// which keeps it in step with equals.
		result = prime * result + ((this.getSubTemplate() == null) ? 0 : this.getSubTemplate().hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final NotTemplate other = (NotTemplate) obj;
		if (this.getSubTemplate() == null) {
			if (other.getSubTemplate() != null) {
				return false;
			}
		} else if (!this.getSubTemplate().equals(other.getSubTemplate())) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "NotTemplate [subTemplate=" + this.subTemplate + "]";
	}

}
