package de.raldatia.hfp416.spaces;

import de.raldatia.hfp416.spaces.access.ReadAccess;
import de.raldatia.hfp416.spaces.access.TakeAccess;
import de.raldatia.hfp416.spaces.access.TemplateAccess;
import de.raldatia.hfp416.spaces.access.WriteAccess;
import de.raldatia.hfp416.spaces.accessrequest.AccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.AccessRequestVisitor;
import de.raldatia.hfp416.spaces.accessrequest.GetMetaInfoAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.ReadAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.TakeAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.TemplateAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.TemplateAccessRequestReturnVisitor;
import de.raldatia.hfp416.spaces.accessrequest.TimespanAccessRequest;
import de.raldatia.hfp416.spaces.accessrequest.WriteAccessRequest;
import de.raldatia.hfp416.spaces.exception.NoMetaInfoFoundException;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;

import java.time.Instant;
import java.util.concurrent.BlockingQueue;

/**
 * Owns the store and is its only user. Because requests are handled one at a time on one thread,
 * the store needs no locking.
 */
public class SpaceService implements Runnable, AccessRequestVisitor {

	private int idCounter;
	private final BlockingQueue<AccessRequest<?>> requests;
	private final SpaceStore store;

	public SpaceService(BlockingQueue<AccessRequest<?>> requests) {
		this.requests = requests;
		this.store = new SpaceStore();
	}

	/**
	 * Start the service. The thread is a daemon, so a space left running doesn't keep the program
	 * from ending.
	 */
	public void start() {
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Workloop.
	 */
	@Override
	public void run() {
		// Runs forever. An interrupt only skips the current wait, so the thread never stops.
		while (true) {
			try {
				this.requests.take().accept(this);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Handle write access request.
	 */
	@Override
	public void handle(WriteAccessRequest request) {

		Timepoint timepoint = calcTimepoint(request);

		WriteAccess access = new WriteAccess(
				timepoint,
				request.getEntry(),
				request.getFutureMetaInfo(),
				fetchNextEntryId());

		this.store.write(access);

		// The id is published after the store write, so the writer's handle never refers to an
		// entry the store hasn't processed.
		request.getReturnFuture().set(access.getEntryId());
	}

	/**
	 * Handle read or take access request.
	 */
	@Override
	public void handle(TemplateAccessRequest request) {

		Timepoint timepoint = calcTimepoint(request);

		TemplateAccess access = request.accept(new TemplateAccessRequestReturnVisitor<TemplateAccess>() {
			@Override
			public TemplateAccess handle(ReadAccessRequest request) {
				return new ReadAccess(timepoint,
						request.getTemplate(),
						request.getReturnFuture());
			}

			@Override
			public TemplateAccess handle(TakeAccessRequest request) {
				return new TakeAccess(timepoint,
						request.getTemplate(),
						request.getReturnFuture());
			}
		});

		this.store.readOrTake(access);
		// The expiry is set on the future only after the store has seen the access, so the caller
		// cannot abort it before a stored match is set. A future already answered ignores it; one
		// kept waiting times out by it.
		request.getReturnFuture().setExpireTimepoint(timepoint);
	}

	@Override
	public void handle(GetMetaInfoAccessRequest request) {
		EntryMetaInfo metaInfo;
		try {
			metaInfo = this.store.getEntryMetaInfo(request.getEntryId());
		} catch (NoMetaInfoFoundException ex) {
			request.getReturnFuture().abort();
			return;
		}
		request.getReturnFuture().set(metaInfo);
	}

	/**
	 * Calculate timepoint from current time plus timespan in request.
	 * 
	 * @param request
	 * @return
	 */
	private Timepoint calcTimepoint(TimespanAccessRequest<?> request) {
		// The expiry is measured from when the service handles the request, not from when the
		// client enqueued it.
		return Timepoint.create(Instant.now(), request.getTimespan());
	}

	/**
	 * Generate next EntryId.
	 * 
	 * @return EntryId
	 */
	private EntryId fetchNextEntryId() {
		// Ids start at 0 and are unique per service. An int that overflows wraps to negative
		// values.
		return new EntryId(this.idCounter++);
	}

}
