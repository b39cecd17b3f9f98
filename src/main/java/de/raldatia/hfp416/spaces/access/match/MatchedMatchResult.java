/*
 * Signals a successful template match; accept routes visitors to their matching overload.
 */
package de.raldatia.hfp416.spaces.access.match;

public class MatchedMatchResult extends MatchResult {

    @Override
    public <R> R accept(MatchResultVisitor<R> result) {
        return result.handle(this);
    }
}
