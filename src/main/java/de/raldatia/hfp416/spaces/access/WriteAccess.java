package de.raldatia.hfp416.spaces.access;

import de.raldatia.hfp416.spaces.EntryId;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.EntryInfo;
import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * A write access is the access which requests a write operation on the space.
 */
public class WriteAccess extends Access {

    /**
     * The entry to be written.
     */
    private final Entry entry;

    /**
     * The id of the entry to be written.
     */
    private EntryId entryId;

    /**
     * Once the entry is stored on a space, this future will be filled with the {@link EntryMetaInfo} instance.
     */
    private final Future<EntryMetaInfo> futureInfo;

    /**
     * Creates a write master-entry-access. This is a combination of the entry itself, the meta information
     * of the given entry, the expiration and the entry id.
     * @param expirationTimepoint the expiration date for this access
     * @param entry the entry itself
     * @param futureInfo the future to fill when the entry is added to the space
     * @param entryId the id of the entry
     */
    public WriteAccess(Timepoint expirationTimepoint, Entry entry, Future<EntryMetaInfo> futureInfo, EntryId entryId) {
        // Expiration applies to the written entry: template accesses treat it as unmatched once it
        // is past.
        super(expirationTimepoint);
        // The id is supplied by the caller, not generated here.
        this.entryId = entryId;
        this.entry = entry;
        this.futureInfo = futureInfo;
    }

    /**
     * When an entry is put on the space, the entry input must be filled with the actual location where the entry is stored.
     *
     * @param metaInfo the meta info of the entry which will be stored onto the space
     * @param entryInfo the information of the location where the entry will be stored onto the space
     */
    public void receiveMetaInfo(EntryMetaInfo metaInfo, EntryInfo entryInfo) {
        // The location must be attached before the future is set, so anyone woken by the future
        // sees complete meta info.
        metaInfo.setEntryInfo(entryInfo);
        // The meta info object passed in is completed and handed on as is, not copied.
        this.futureInfo.set(metaInfo);
    }

    /**
     * Returns the write entry input as stored.
     *
     * @return the entry itself.
     */
    public Entry getEntry() {
        return this.entry;
    }

    /**
     * Returns the id of the entry.
     *
     * @return the entry id
     */
    public EntryId getEntryId() {
        return this.entryId;
    }

    @Override
    public void accept(AccessVisitor visitor) {
        // A write access always takes the write overload of AccessVisitor.
        visitor.handle(this);
    }
}
