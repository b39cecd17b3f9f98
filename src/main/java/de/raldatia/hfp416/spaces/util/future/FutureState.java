/*
 * Base for the states of a future. Each state keeps its owning future, so it can replace itself
 * there through setState.
 */
package de.raldatia.hfp416.spaces.util.future;

import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;

import java.util.NoSuchElementException;

public abstract class FutureState<T> {

    private final Future<T> future;


    public FutureState(Future<T> future) {
        this.future = future;
    }

    public abstract T get() throws FutureReturnrequestAbortedException;

    /**
     * NoSuchElementException is declared for a state that has no value to return yet.
     */
    public abstract T getWithoutBlocking() throws FutureReturnrequestAbortedException, NoSuchElementException;

    public abstract void set(T object);

    public abstract void abort();

    public abstract void setExpireTimepoint(Timepoint timepoint);

    protected Future<T> getFuture() {
        return future;
    }

}
