/*
 * Visitor with one handler per EntryInfo kind, called back from each subclass's accept.
 */
package de.raldatia.hfp416.spaces.remoteentry.info;

public interface EntryInfoVisitor {
	public void handle (LivingEntryInfo info);
	public void handle (DeadBcTimeoutEntryInfo info);
	public void handle (DeadBcTakenEntryInfo info);
}
