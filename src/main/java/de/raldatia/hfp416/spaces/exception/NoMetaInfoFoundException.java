/*
 * Checked exception that carries the EntryId whose meta information was not found; the id is
 * transient, so Java serialization drops it and it reads back as null.
 */
package de.raldatia.hfp416.spaces.exception;

import de.raldatia.hfp416.spaces.EntryId;

public class NoMetaInfoFoundException extends SpacesException {
	private static final long serialVersionUID = -2184829053728474470L;
	private final transient EntryId entryId;
	
	public NoMetaInfoFoundException(EntryId entryId) {
		this.entryId = entryId;
	}
	
	public EntryId getEntryId() {
		return entryId;
	}
}
