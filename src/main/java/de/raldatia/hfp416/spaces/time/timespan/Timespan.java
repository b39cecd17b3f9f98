/*
 * Base for a span that is either concrete or infinite, with visitors that choose behavior by its
 * kind.
 */
package de.raldatia.hfp416.spaces.time.timespan;

public abstract class Timespan {

    public abstract boolean isNegative();

    public abstract <R> R accept(TimespanReturnVisitor<R> visitor);

    public abstract <E extends Throwable> void accept(TimespanExceptionVisitor<E> visitor) throws E;

}
