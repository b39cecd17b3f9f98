package de.raldatia.hfp416.spaces.accessrequest;

import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * This is an abstract class for an access request, which is active for an timespan.
 * All derived access requests have an timespan, which is the active timespan for this request.
 * All derived classes are represented by the following classes:
 * <ul>
 *     <li>{@link ReadAccessRequest}</li>
 *     <li>{@link TakeAccessRequest}</li>
 *     <li>{@link WriteAccessRequest}</li>
 * </ul>
 */
public abstract class TimespanAccessRequest<R> extends AccessRequest<R> {

    /**
     * The timespan for which this access request is active.
     */
    private final Timespan timespan;

    /**
     * Creates a {@link TimespanAccessRequest}.
     * @param returnFuture the output future of this access
     * @param timespan the timespan for this access
     */
    public TimespanAccessRequest(Future<R> returnFuture, Timespan timespan) {
        // The timespan is stored relative to creation, not as an absolute point.
        super(returnFuture);
        this.timespan = timespan;
    }

    /**
     * Returns the relative lifetime; converting it to an expiration is up to the caller.
     */
    public Timespan getTimespan() {
        return timespan;
    }
}
