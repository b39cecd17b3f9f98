package de.raldatia.hfp416.spaces.accessrequest;

import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * Represents an access request to the tuple space.
 * <p>This access request class is abstract, as there are several derived classes like:</p>
 * <ul>
 *     <li>{@link TemplateAccessRequest}</li>
 *     <li>{@link GetMetaInfoAccessRequest}</li>
 *     <li>{@link WriteAccessRequest}</li>
 * </ul>
 */
public abstract class AccessRequest<R> {

    /**
     * The return future, which will be filled with the return value.
     */
    private final Future<R> returnFuture;

    /**
     * Creates an access request with note on the return future.
     * @param returnFuture the return future
     */
    public AccessRequest(Future<R> returnFuture) {
        // The future belongs to the requester and is handed in at construction; the request never
        // creates one.
        this.returnFuture = returnFuture;
    }

    /**
     * Delivers the return future.
     * @return the return future
     */
    public Future<R> getReturnFuture() {
        // Whoever serves the request fills this future to answer the requester.
        return this.returnFuture;
    }

    /**
     * Subclasses must call handle with their own static type so the matching overload runs.
     */
    public abstract void accept(AccessRequestVisitor visitor);
}
