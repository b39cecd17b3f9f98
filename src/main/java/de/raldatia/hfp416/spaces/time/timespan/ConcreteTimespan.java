/*
 * A span of time of a fixed Duration, which visitors dispatch as the concrete case.
 */
package de.raldatia.hfp416.spaces.time.timespan;

import java.time.Duration;

public class ConcreteTimespan extends Timespan {

    private final Duration duration;

    public ConcreteTimespan(Duration duration) {
        this.duration = duration;
    }

    public Duration getDuration() {
        return duration;
    }

    @Override
    public boolean isNegative() {
        return this.duration.isNegative() || this.duration.isZero();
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
