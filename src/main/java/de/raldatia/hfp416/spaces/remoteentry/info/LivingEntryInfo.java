/*
 * EntryInfo for a still living entry; accept dispatches to the visitor's living handler.
 */
package de.raldatia.hfp416.spaces.remoteentry.info;

/** Entry is still alive.
 *
 */
public class LivingEntryInfo extends EntryInfo {
	@Override
	public void accept(EntryInfoVisitor visitor) {
		visitor.handle(this);
	}
}
