/*
 * An endless span of time that is never negative, which visitors dispatch as the infinite case.
 */
package de.raldatia.hfp416.spaces.time.timespan;

public class InfiniteTimespan extends Timespan {

    @Override
    public boolean isNegative() {
        return false;
    }

    @Override
    public <R> R accept(TimespanReturnVisitor<R> visitor) {
        return visitor.handle(this);
    }

    @Override
    public <E extends Throwable> void accept(TimespanExceptionVisitor<E> visitor) throws E {
        visitor.handle(this);
    }
}
