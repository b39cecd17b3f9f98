/*
 * Remote-entry state for an entry taken to be still in its space: each getMetaInfo call fetches
 * fresh meta information. Once that information reports the entry dead, the state replaces itself
 * on the owning RemoteEntry with a not-in-space state that holds this result, so later calls stop
 * querying.
 */
package de.raldatia.hfp416.spaces.remoteentry;

import de.raldatia.hfp416.spaces.exception.NoMetaInfoFoundException;
import de.raldatia.hfp416.spaces.remoteentry.info.DeadBcTakenEntryInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.DeadBcTimeoutEntryInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.EntryInfoVisitor;
import de.raldatia.hfp416.spaces.remoteentry.info.LivingEntryInfo;
import de.raldatia.hfp416.spaces.util.future.FutureReturnrequestAbortedException;

import java.util.NoSuchElementException;

public class EntryInSpaceRemoteEntryState extends RemoteEntryState {
	public EntryInSpaceRemoteEntryState(RemoteEntry remoteEntry) {
		super(remoteEntry);
	}

	@Override
	public EntryMetaInfo getMetaInfo() {
		EntryMetaInfo info;

		try {
			// Non-blocking read; NoSuchElementException means no result is set yet, and an aborted
			// request becomes an Error.
			info = getRemoteEntry().getFutureMetaInfo().getWithoutBlocking();
		} catch (NoSuchElementException ex) {
			// Noch kein Ergebnis vorhanden: Metainformationen direkt beim Space abfragen
			try {
				info = getRemoteEntry().getSpace().getEntryMetaInfo(getRemoteEntry().getId());
			} catch (NoMetaInfoFoundException forgotten) {
				// Der Space vergisst ein Entry erst, nachdem er dessen Future gesetzt hat
				try {
					info = getRemoteEntry().getFutureMetaInfo().getWithoutBlocking();
				} catch (FutureReturnrequestAbortedException aborted) {
					throw new Error(aborted);
				}
			}
		} catch (FutureReturnrequestAbortedException ex) {
			throw new Error(ex);
		}

		// A final copy is needed because the anonymous visitor captures it, and info is assigned
		// in several branches.
		final EntryMetaInfo metaInfo = info;
		// Double dispatch: both dead kinds switch state, while a living entry keeps this state, so
		// the next call queries again.
		metaInfo.getEntryInfo().accept(new EntryInfoVisitor() {
			@Override
			public void handle(DeadBcTakenEntryInfo info) {
				switchToDead(metaInfo);
			}

			@Override
			public void handle(DeadBcTimeoutEntryInfo info) {
				switchToDead(metaInfo);
			}

			@Override
			public void handle(LivingEntryInfo info) {
			}
		});

		return metaInfo;
	}

	private void switchToDead(EntryMetaInfo metaInfo) {
		getRemoteEntry().setState(new EntryNotInSpaceRemoteEntryState(getRemoteEntry(), metaInfo));
	}
}
