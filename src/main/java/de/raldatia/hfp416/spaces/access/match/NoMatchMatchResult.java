/*
 * Signals a template rejecting an entry; MatchResult.create(false) produces this result.
 */
package de.raldatia.hfp416.spaces.access.match;

public class NoMatchMatchResult extends MatchResult {
    @Override
    public <R> R accept(MatchResultVisitor<R> result) {
        return result.handle(this);
    }
}
