/*
 * Abstract base for RemoteEntry states; it holds the owning entry so subclasses can query it and
 * swap its state.
 */
package de.raldatia.hfp416.spaces.remoteentry;

public abstract class RemoteEntryState {

	private final RemoteEntry remoteEntry;

	public RemoteEntryState(RemoteEntry remoteEntry) {
		this.remoteEntry = remoteEntry;
	}

	public abstract EntryMetaInfo getMetaInfo();

	RemoteEntry getRemoteEntry() {
		return remoteEntry;
	}
}
