/*
 * A point that never arrives: it lies before no instant, and the span up to it from any instant is
 * infinite.
 */
package de.raldatia.hfp416.spaces.time.timepoint;

import de.raldatia.hfp416.spaces.time.timespan.InfiniteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;

import java.time.Instant;

public class InfiniteTimepoint extends Timepoint {

    @Override
    public boolean isBefore(Instant other) {
        return false;
    }

    @Override
    public Timespan timespanBetween(Instant other) {
        return new InfiniteTimespan();
    }

}
