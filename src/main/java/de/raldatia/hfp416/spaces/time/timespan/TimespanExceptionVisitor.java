/*
 * Visitor over both kinds of span whose handlers may throw a checked exception of type E.
 */
package de.raldatia.hfp416.spaces.time.timespan;

public interface TimespanExceptionVisitor<E extends Throwable> {

    void handle(ConcreteTimespan timespan) throws E;

    void handle(InfiniteTimespan timespan) throws E;

}
