/*
 * An abstract point in time that is either concrete or infinitely far away, built from a start
 * instant plus a span.
 */
package de.raldatia.hfp416.spaces.time.timepoint;

import de.raldatia.hfp416.spaces.time.timespan.ConcreteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.InfiniteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.time.timespan.TimespanReturnVisitor;

import java.time.Instant;

public abstract class Timepoint {

    /**
     * Dispatches on the kind of span. A concrete span of ten seconds yields the instant shifted by
     * ten seconds, and an infinite span yields a point that never expires.
     */
    public static Timepoint create(Instant instant, Timespan timespan) {
        return timespan.accept(new TimespanReturnVisitor<Timepoint>() {

            @Override
            public Timepoint handle(ConcreteTimespan timespan) {
                return new ConcreteTimepoint(instant.plus(timespan.getDuration()));
            }

            @Override
            public Timepoint handle(InfiniteTimespan timespan) {
                return new InfiniteTimepoint();
            }
        });
    }

    public abstract boolean isBefore(Instant other);

    public abstract Timespan timespanBetween(Instant other);
}
