/*
 * Accepts a boolean entry holding true. The value is examined only after name and namespace have
 * matched, and only when the entry is a BooleanEntry.
 */
package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.BooleanEntry;
import de.raldatia.hfp416.spaces.entry.visitor.EntryReturnDefaultVisitor;

import java.util.Map;

/**
 * Matches a boolean entry holding true.
 */
public class TrueTemplate extends PrimitiveTemplate {

	public TrueTemplate() {
		super(Boolean.class.getSimpleName(), Boolean.class.getPackage().getName());
	}

	@Override
	protected boolean matchAttributes(final Entry entry, final Map<Template, Entry> alreadyCheckedEntries) {
		return entry.accept(new EntryReturnDefaultVisitor<Boolean>() {
			@Override
			public Boolean handle(final BooleanEntry entry) {
				// Calling equals on the TRUE constant makes a null value a non-match instead of an
				// exception.
				return Boolean.TRUE.equals(entry.getValue());
			}

			@Override
			protected Boolean defaultHandle(final Entry entry) {
				// Every non-boolean entry is rejected.
				return false;
			}
		});
	}
}
