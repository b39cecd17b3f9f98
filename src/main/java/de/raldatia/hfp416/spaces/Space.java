/*
 * Client side of a tuple space. Each public call builds an access request with its futures, puts
 * it on a queue and blocks on a future until the worker thread answers. The constructor starts a
 * SpaceService worker that owns the other end of the queue and the entry store, so all matching
 * runs on that one thread while callers only serialize, enqueue and wait. Write returns a handle
 * with the assigned id. Read and take deserialize the matched entry, and a meta-info lookup turns
 * an aborted answer into NoMetaInfoFoundException.
 */
package de.raldatia.hfp416.spaces;

import de.raldatia.hfp416.spaces.accessrequest.AccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.GetMetaInfoAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.ReadAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.TakeAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.TemplateAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.WriteAccessRequest;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.exception.DuplicateAttributeNameException;
import de.raldatia.hfp416.spaces.exception.NoMetaInfoFoundException;
import de.raldatia.hfp416.spaces.exception.deserialization.DeserializationException;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.remoteentry.RemoteEntry;
import de.raldatia.hfp416.spaces.serialization.ISpaceSerializer;
import de.raldatia.hfp416.spaces.serialization.SpaceSerializer;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.util.future.Future;
import de.raldatia.hfp416.spaces.util.future.FutureReturnrequestAbortedException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class Space implements ISpace {

	private final ISpaceSerializer serializer;

	/**
	 * This unbounded queue is shared with the worker, so add never blocks, and requests are
	 * handled one at a time in arrival order.
	 */
	private final BlockingQueue<AccessRequest<?>> requests = new LinkedBlockingQueue<AccessRequest<?>>();
	
	public Space(ISpaceSerializer serializer) {
		this.serializer = serializer;
	
		// Each Space instance starts its own worker and store, so two instances never see each
		// other's entries.
		SpaceService spaceService = new SpaceService(this.requests);
		spaceService.start();
	}

	public Space() {
		this(new SpaceSerializer());
	}

	@Override
	public RemoteEntry write(Object object, Timespan timespan) throws FutureReturnrequestAbortedException,
			DuplicateAttributeNameException {

		// Serialization runs on the caller's thread before anything is queued, so a failure here
		// leaves the space unchanged.
		Entry entry = this.serializer.serialize(object);
		
		Future<EntryId> returnValue = new Future<EntryId>();
		Future<EntryMetaInfo> futureMetaInfo = new Future<EntryMetaInfo>();

		WriteAccessRequest request = new WriteAccessRequest(returnValue, futureMetaInfo, timespan, entry);

		this.requests.add(request);

		// Blocks until the worker has matched or stored the entry and set its id; the meta-info
		// future is handed to the handle without waiting on it.
		return new RemoteEntry(this, returnValue.get(), futureMetaInfo);
	}

	@Override
	public Object read(Template template, Timespan timespan) throws DeserializationException,
			FutureReturnrequestAbortedException {

		Future<Entry> futureEntry = new Future<Entry>();
		ReadAccessRequest request = new ReadAccessRequest(futureEntry, timespan, template);

		return readOrTake(request, futureEntry);
	}

	@Override
	public Object take(Template template, Timespan timeout) throws DeserializationException,
			FutureReturnrequestAbortedException {

		Future<Entry> futureEntry = new Future<Entry>();
		TakeAccessRequest request = new TakeAccessRequest(futureEntry, timeout, template);

		return readOrTake(request, futureEntry);
	}

	/**
	 * Read or take an object from the space.
	 * 
	 * @param request
	 * @param futureEntry
	 * @return
	 * @throws DeserializationException
	 * @throws FutureReturnrequestAbortedException
	 */
	private Object readOrTake(TemplateAccessRequest request, Future<Entry> futureEntry)
			throws DeserializationException, FutureReturnrequestAbortedException {
		
		// The worker fills futureEntry on a match, either at once or when a later write arrives.
		// It then gives the future an expiry from the timespan, so get waits at most until then.
		this.requests.add(request);
		return this.serializer.deserialize(futureEntry.get());
	}

	/**
	 * Get the MetaInfo from an Entry, referenced by an entryId.
	 * 
	 * @param entryId
	 * @return
	 * @throws NoMetaInfoFoundException
	 */
	public EntryMetaInfo getEntryMetaInfo(EntryId entryId) throws NoMetaInfoFoundException {
		
		Future<EntryMetaInfo> returnFuture = new Future<EntryMetaInfo>();
		AccessRequest<?> request = new GetMetaInfoAccessRequest(
				returnFuture,
				entryId);
		
		this.requests.add(request);
		
		try {
			// The worker aborts this future when the store holds no meta info for the id.
			return returnFuture.get();
		} catch (FutureReturnrequestAbortedException ex) {
			throw new NoMetaInfoFoundException(entryId);
		} 
		
	}

}
