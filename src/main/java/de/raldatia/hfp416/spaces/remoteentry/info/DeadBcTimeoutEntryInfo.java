package de.raldatia.hfp416.spaces.remoteentry.info;

/** Entry is broadcasted and ran from its timeout.  
 *
 */
public class DeadBcTimeoutEntryInfo extends EntryInfo{
	@Override
	public void accept(EntryInfoVisitor visitor) {
		// Passing this selects the timeout overload of handle.
		visitor.handle(this);
	}
}
