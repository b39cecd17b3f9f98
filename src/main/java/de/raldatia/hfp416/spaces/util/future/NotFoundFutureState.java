/*
 * Terminal state after a request was aborted or its expiry passed. Reads throw the checked abort
 * exception, and setting a value raises an error. Further aborts and expiry changes are ignored.
 */
package de.raldatia.hfp416.spaces.util.future;

import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;

public class NotFoundFutureState<T> extends FutureState<T> {

    private static final String AbortedMessage = "Die Anfrage wurde bereits abgebrochen!";

    public NotFoundFutureState(Future<T> future) {
        super(future);
    }

    /**
     * Both reads throw, so a reader woken from the searching state learns that the request failed.
     */
    @Override
    public T get() throws FutureReturnrequestAbortedException {
        throw new FutureReturnrequestAbortedException();
    }

    @Override
    public T getWithoutBlocking() throws FutureReturnrequestAbortedException {
        throw new FutureReturnrequestAbortedException();
    }

    @Override
    public void set(T object) {
        throw new IllegalAccessError(AbortedMessage);
    }

    @Override
    public void abort() {
        // Hat hier keinen Einfluss
    }

    @Override
    public void setExpireTimepoint(Timepoint timepoint) {
        // Hat hier keinen Einfluss
    }

}
