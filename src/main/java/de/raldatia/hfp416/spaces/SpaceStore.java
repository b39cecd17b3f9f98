/*
 * Holds stored entries and waiting reads and takes, and matches them against each other; only the
 * SpaceService worker calls it, so it uses no locks. A write first offers its entry to the waiters
 * in arrival order. It is stored only if no take consumed it and it did not expire. A read or take
 * first searches the stored entries and is queued as a waiter only if none matched. Meta info for
 * a stored entry stays in a map by id until the entry is taken or times out.
 */
package de.raldatia.hfp416.spaces;

import de.raldatia.hfp416.spaces.access.ReadAccess;
import de.raldatia.hfp416.spaces.access.TakeAccess;
import de.raldatia.hfp416.spaces.access.TemplateAccess;
import de.raldatia.hfp416.spaces.access.TemplateAccessReturnVisitor;
import de.raldatia.hfp416.spaces.access.TemplateAccessVisitor;
import de.raldatia.hfp416.spaces.access.WriteAccess;
import de.raldatia.hfp416.spaces.access.match.MatchResultVisitor;
import de.raldatia.hfp416.spaces.access.match.MatchedMatchResult;
import de.raldatia.hfp416.spaces.access.match.NoMatchMatchResult;
import de.raldatia.hfp416.spaces.access.match.NotMatchBcExpiredMatchResult;
import de.raldatia.hfp416.spaces.exception.NoMetaInfoFoundException;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.DeadBcTakenEntryInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.DeadBcTimeoutEntryInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class SpaceStore {

	private final Collection<WriteAccess> writeAccesses = new LinkedList<WriteAccess>();
	private final Collection<TemplateAccess> readOrTakeAccesses = new LinkedList<TemplateAccess>();

	private final Map<EntryId, EntryMetaInfo> entryMetaInfos;

	public SpaceStore() {
		this.entryMetaInfos = new HashMap<EntryId, EntryMetaInfo>();
	}

	public void write(final WriteAccess access) {

		final EntryMetaInfo metaInfo = new EntryMetaInfo(access.getEntry());

		// Example: waiters read R1, take T1 and read R2 all match. R1 gets the entry, then T1
		// takes it and the scan stops, so R2 keeps waiting, the entry is never stored and its read
		// count is 2.
		for (Iterator<TemplateAccess> iReadOrTake = this.readOrTakeAccesses.iterator(); iReadOrTake.hasNext();) {

			final TemplateAccess current = iReadOrTake.next();

			// Expired waiters met on the way are aborted and dropped, whether or not they would
			// match.
			if (current.isExpired()) {
				current.abort();
				iReadOrTake.remove();
				continue;
			}

			if (current
					.match(access)
					.accept(new MatchResultVisitor<Boolean>() {

						@Override
						public Boolean handle(MatchedMatchResult result) {
							try {
								current.setEntry(access.getEntry());
							} catch (IllegalAccessError aborted) {
								// The waiter reached its expiry after the check above and aborted
								// itself. It is dropped like an expired one, and the scan goes on.
								iReadOrTake.remove();
								return false;
							}
							metaInfo.incrementReadCount();

							iReadOrTake.remove();

							// A read leaves the entry available, so the scan goes on; a take
							// consumes it, tells the writer and ends the write.
							return current.accept(new TemplateAccessReturnVisitor<Boolean>() {

								@Override
								public Boolean handle(ReadAccess access) {
									return false;
								}

								@Override
								public Boolean handle(TakeAccess takeAccess) {
									access.receiveMetaInfo(metaInfo, new DeadBcTakenEntryInfo());
									return true;
								}

							});
						}

						@Override
						public Boolean handle(NotMatchBcExpiredMatchResult result) {
							// The match reports expiry, so the writer is told the entry died by
							// timeout and it is not stored.
							access.receiveMetaInfo(metaInfo, new DeadBcTimeoutEntryInfo());
							return true;
						}

						@Override
						public Boolean handle(NoMatchMatchResult result) {
							return false;
						}
					})) {
				return;
			}

		}

		this.writeAccesses.add(access);
		// Only entries still alive get a meta-info record, so ids consumed during the scan above
		// are never found by getEntryMetaInfo.
		this.entryMetaInfos.put(access.getEntryId(), metaInfo);
	}

	public void readOrTake(final TemplateAccess readOrTakeAccess) {

		for (Iterator<WriteAccess> iWrites = this.writeAccesses.iterator(); iWrites.hasNext();) {

			final WriteAccess current = iWrites.next();

			if (readOrTakeAccess
					.match(current)
					.accept(new MatchResultVisitor<Boolean>() {

						@Override
						public Boolean handle(MatchedMatchResult result) {

							// The first matching stored entry, in write order, answers the
							// request; a read leaves it in place and only counts the read.
							entryMetaInfos
									.get(current.getEntryId())
									.incrementReadCount();
							readOrTakeAccess.setEntry(current.getEntry());

							readOrTakeAccess.accept(new TemplateAccessVisitor() {

								@Override
								public void handle(ReadAccess readAccess) {
								}

								@Override
								public void handle(TakeAccess takeAccess) {
									EntryMetaInfo metaInfo = entryMetaInfos.remove(current.getEntryId());
									current.receiveMetaInfo(metaInfo, new DeadBcTakenEntryInfo());
									iWrites.remove();
								}
							});
							return true;
						}

						@Override
						public Boolean handle(NotMatchBcExpiredMatchResult result) {
							// Expired stored entries are purged and their writers told, and the
							// scan continues past them.
							EntryMetaInfo metaInfo = entryMetaInfos.remove(current.getEntryId());
							current.receiveMetaInfo(metaInfo, new DeadBcTimeoutEntryInfo());
							iWrites.remove();
							return false;
						}

						@Override
						public Boolean handle(NoMatchMatchResult result) {
							return false;
						}
					})) {
				return;
			}
		}

		// With no live match, the access waits here for a later write; the service sets its
		// future's expiry after this returns.
		this.readOrTakeAccesses.add(readOrTakeAccess);
	}

	public EntryMetaInfo getEntryMetaInfo(EntryId entryId) throws NoMetaInfoFoundException {
		EntryMetaInfo metaInfo = this.entryMetaInfos.get(entryId);

		if (metaInfo == null) {
			throw new NoMetaInfoFoundException(entryId);
		}

		return metaInfo;
	}
}
