package de.raldatia.hfp416.spaces.remoteentry.info;

/** State information of an entry.
 *
 */
public abstract class EntryInfo {
	/**
	 * Each subclass must call the visitor overload for its own type.
	 */
	public abstract void accept(EntryInfoVisitor visitor);
}
