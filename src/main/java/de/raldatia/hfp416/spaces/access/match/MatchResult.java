package de.raldatia.hfp416.spaces.access.match;

/**
 * Represents the possible results of a template-entry-match.
 */
public abstract class MatchResult {

    /**
     * Delivers the match result from the given {@code boolean}.
     *
     * @param matched true, if the result is a match, otherwise false
     * @return the {@link MatchResult}
     */
    public static MatchResult create(boolean matched) {
        // Only matched and no-match are built here; the expired result is created by its caller.
        return matched ? new MatchedMatchResult() : new NoMatchMatchResult();
    }

    /**
     * The abstract accept method of a {@link MatchResult}. A match result accepts only
     * a {@link MatchResultVisitor}, therefor the visitor pattern. All derived classes
     * must provide an accept method with the given behaviour.
     * @param result the visitor to be accepted, must not be null
     * @param <R> the return type from the return visitor
     * @return the returned value from the visitor.
     */
    public abstract <R> R accept(MatchResultVisitor<R> result);

}
