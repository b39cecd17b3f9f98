package de.raldatia.hfp416.spaces.remoteentry;

/**
 * Represents an entry that is with high probability not anymore in this space.
 *
 */
public class EntryNotInSpaceRemoteEntryState extends RemoteEntryState {
	private final EntryMetaInfo metaInfo;

	public EntryNotInSpaceRemoteEntryState(RemoteEntry remoteEntry, EntryMetaInfo metaInfo) {
		super(remoteEntry);
		// Fixed when this state is created. getMetaInfo never contacts the space again.
		this.metaInfo = metaInfo;
	}

	@Override
	public EntryMetaInfo getMetaInfo() {
		return metaInfo;
	}
}
