/*
 * Final state of a future that holds its value. Reads return the value at once, without blocking,
 * and any further set or abort is refused.
 */
package de.raldatia.hfp416.spaces.util.future;

import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;

public class FoundFutureState<T> extends FutureState<T> {

    private static final String ObjectAlreadySetMessage = "Das Objekt wurde bereits gesetzt!";

    private final T object;

    public FoundFutureState(Future<T> future, T object) {
        super(future);
        this.object = object;
    }

    @Override
    public T get() {
        return this.object;
    }

    @Override
    public T getWithoutBlocking() {
        return this.object;
    }

    /**
     * A value can be set only once. A later set, or an abort after the value has arrived, raises
     * an error instead of replacing the value.
     */
    @Override
    public void set(T object) {
        throw new IllegalAccessError(ObjectAlreadySetMessage);
    }

    @Override
    public void abort() {
        throw new IllegalAccessError(ObjectAlreadySetMessage);
    }

    @Override
    public void setExpireTimepoint(Timepoint timepoint) {
        // Hat hier keinen Einfluss
    }
}
