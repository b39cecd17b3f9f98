package de.raldatia.hfp416.spaces.accessrequest;

import de.raldatia.hfp416.spaces.EntryId;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * Represents a access request to get the {@link EntryMetaInfo} object from
 * a stored entry.
 */
public class GetMetaInfoAccessRequest extends AccessRequest<EntryMetaInfo> {

    /**
     * The entry id of the wanted entry to get the location.
     */
    private final EntryId entryId;

    /**
     * Creates a get entry meta information access request.
     * @param returnFuture the future for the return value, which will be filled with the entry meta inf object
     * @param entryId the id of the entry to get the location
     */
    public GetMetaInfoAccessRequest(Future<EntryMetaInfo> returnFuture, EntryId entryId) {
        // Unlike the timespan requests, this request carries no timespan.
        super(returnFuture);
        this.entryId = entryId;
    }

    /**
     * Delivers the entry id of the entry to get the location for.
     * @return the entry id
     */
    public EntryId getEntryId() {
        return this.entryId;
    }

    @Override
    public void accept(AccessRequestVisitor accessRequestVisitor) {
        // Dispatches to the meta info overload.
        accessRequestVisitor.handle(this);
    }
}
