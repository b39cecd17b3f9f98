package de.raldatia.hfp416.spaces.remoteentry.info;

/** Entry is broadcasted and was taken from a foreign space.
 *
 */
public class DeadBcTakenEntryInfo extends EntryInfo {
	@Override
	public void accept(EntryInfoVisitor visitor) {
		// Passing this selects the handle overload for this subclass.
		visitor.handle(this);
	}
}
