/*
 * Client-side handle for an entry in a Space, whose getMetaInfo delegates to a replaceable state
 * object. It starts in the in-space state, which reads the future and the space through the
 * package-private getters and may call setState to replace itself.
 */
package de.raldatia.hfp416.spaces.remoteentry;

import de.raldatia.hfp416.spaces.EntryId;
import de.raldatia.hfp416.spaces.Space;
import de.raldatia.hfp416.spaces.util.future.Future;

public class RemoteEntry {
	private final EntryId id;
	private final Space space;
	private RemoteEntryState state;
	private Future<EntryMetaInfo> futureMetaInfo;

	public RemoteEntry(Space space, EntryId id, Future<EntryMetaInfo> futureMetaInfo) {
		this.space = space;
		this.id = id;
		this.futureMetaInfo = futureMetaInfo;

		this.state = new EntryInSpaceRemoteEntryState(this);
	}

	public EntryMetaInfo getMetaInfo() {
		return state.getMetaInfo();
	}

	EntryId getId() {
		return id;
	}

	Space getSpace() {
		return space;
	}

	Future<EntryMetaInfo> getFutureMetaInfo() {
		return futureMetaInfo;
	}

	void setState(RemoteEntryState state) {
		this.state = state;
	}
}
