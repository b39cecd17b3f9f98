/*
 * A value slot filled later by another caller, with its behavior delegated to a replaceable state
 * object. It starts in the searching state and then moves once, either to found on set or to
 * not-found on abort or expiry. States swap themselves through the package-private setState.
 */
package de.raldatia.hfp416.spaces.util.future;

import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;

public class Future<T> {

    private FutureState<T> state;

    public Future() {
        setState(new SearchingFutureState<>(this));
    }

    /**
     * Blocks while the future is searching, then returns the value or throws if the request was
     * aborted.
     */
    public T get() throws FutureReturnrequestAbortedException {
        return this.state.get();
    }

    public T getWithoutBlocking() throws FutureReturnrequestAbortedException {
        return this.state.getWithoutBlocking();
    }

    public void set(T object) {
        getState().set(object);
    }

    public void abort() {
        getState().abort();
    }

    public void setExpireTimepoint(Timepoint timepoint) {
        getState().setExpireTimepoint(timepoint);
    }

    FutureState<T> getState() {
        return this.state;
    }

    void setState(FutureState<T> state) {
        this.state = state;
    }

}
