/*
 * Visitor over both kinds of span that returns a value of type R from each handler.
 */
package de.raldatia.hfp416.spaces.time.timespan;

public interface TimespanReturnVisitor<R> {

    R handle(ConcreteTimespan timespan);

    R handle(InfiniteTimespan timespan);
}
