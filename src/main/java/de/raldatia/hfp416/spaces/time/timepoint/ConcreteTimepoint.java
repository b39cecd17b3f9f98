/*
 * A point in time fixed at an instant, which can be compared with other instants and can measure
 * the span from one of them up to itself.
 */
package de.raldatia.hfp416.spaces.time.timepoint;

import de.raldatia.hfp416.spaces.time.timespan.ConcreteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;

import java.time.Duration;
import java.time.Instant;

public class ConcreteTimepoint extends Timepoint {

    private Instant instant;

    public ConcreteTimepoint(Instant instant) {
        this.instant = instant;
    }

    @Override
    public boolean isBefore(Instant other) {
        return this.instant.isBefore(other);
    }

    @Override
    public Timespan timespanBetween(Instant other) {
        return new ConcreteTimespan(Duration.between(other, this.instant));
    }

}
