/*
 * Returned by TemplateAccess.match when the write access expired, before any template check.
 */
package de.raldatia.hfp416.spaces.access.match;

public class NotMatchBcExpiredMatchResult extends MatchResult {
    @Override
    public <R> R accept(MatchResultVisitor<R> result) {
        return result.handle(this);
    }
}
