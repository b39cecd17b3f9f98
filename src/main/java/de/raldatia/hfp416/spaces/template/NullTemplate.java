/*
 * Accepts only NullEntry values and carries NullType's simple name and package as its name and
 * namespace. All instances share one hash and compare equal whenever the superclass comparison
 * agrees.
 */
package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.NullEntry;
import de.raldatia.hfp416.spaces.entry.visitor.EntryReturnDefaultVisitor;

import java.util.Map;

import javax.lang.model.type.NullType;

public class NullTemplate extends Template {

	private static final String NULL_NAME = NullType.class.getSimpleName();
	private static final String NULL_NAMESPACE = NullType.class.getPackage().getName();
	private static final String NULLTEMPLATE_TOSTRING="NullTemplate";

	public NullTemplate() {
		super(NULL_NAME, NULL_NAMESPACE);
	}

	@Override
	protected boolean matchAttributes(final Entry entry, final Map<Template, Entry> alreadyCheckedEntries) {
		// The visitor returns true for a NullEntry and false through defaultHandle for every other
		// entry kind.
		return entry.accept(new EntryReturnDefaultVisitor<Boolean>() {
			@Override
			public Boolean handle(final NullEntry entry) {
				return true;
			}

			@Override
			protected Boolean defaultHandle(final Entry entry) {
				return false;
			}
		});
	}

	@Override
	public int hashCode() {
		// Uses a constant hash taken from the fixed toString text, since the class holds no
		// per-instance state of its own.
		return NULLTEMPLATE_TOSTRING.hashCode();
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
		return true;
	}

	@Override
	public String toString() {
		return NULLTEMPLATE_TOSTRING;
	}

}
