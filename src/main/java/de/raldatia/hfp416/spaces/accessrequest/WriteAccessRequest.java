package de.raldatia.hfp416.spaces.accessrequest;

import de.raldatia.hfp416.spaces.EntryId;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * Represents a write access request to write an {@link Entry} onto the tuple space.
 * This access request will be responded with the {@link EntryId} of the entry
 * written onto the space.
 */
public class WriteAccessRequest extends TimespanAccessRequest<EntryId> {

    /**
     * The entry input to be stored onto the space.
     */
    private final Entry entry;

    /**
     * The future, where the entry input meta inf will be written onto.
     */
    private final Future<EntryMetaInfo> futureMetaInfo;

    /**
     * Two futures: the return future answers with the entry id, the meta info future with where
     * the entry was stored.
     */
    public WriteAccessRequest(Future<EntryId> returnFuture, Future<EntryMetaInfo> futureMetaInfo, Timespan timespan, Entry entry) {
        super(returnFuture, timespan);
        this.entry = entry;
        this.futureMetaInfo = futureMetaInfo;
    }

    /**
     * Returns the entry input to be stored on the space.
     *
     * @return the {@link Entry} to be stored on the space
     */
    public Entry getEntry() {
        return this.entry;
    }

    /**
     * Returns the future, which should get filled with information about the location where the
     * entry input was stored on the space.
     *
     * @return the future for the entry input meta inf
     */
    public Future<EntryMetaInfo> getFutureMetaInfo() {
        // This future is handed on separately from the return future, so the two can be completed
        // at different times.
        return this.futureMetaInfo;
    }

    @Override
    public void accept(AccessRequestVisitor accessRequestVisitor) {
        // Dispatches to the write overload of AccessRequestVisitor.
        accessRequestVisitor.handle(this);
    }
}
