package de.raldatia.hfp416.spaces.access.match;

/**
 * This is the visitor interface for the different match results:
 * <ul>
 *     <li>{@link MatchedMatchResult}</li>
 *     <li>{@link NoMatchMatchResult}</li>
 *     <li>{@link NotMatchBcExpiredMatchResult}</li>
 * </ul>
 */
public interface MatchResultVisitor<R> {

    /**
     * Handles a {@link MatchedMatchResult} result.
     * @param match the {@link MatchedMatchResult} instance
     * @return the return value of the handling
     */
    R handle(MatchedMatchResult match);

    /**
     * Handles a {@link NoMatchMatchResult} result.
     * @param noMatch the {@link NoMatchMatchResult} instance
     * @return the return value of the handling
     */
    R handle(NoMatchMatchResult noMatch);

    /**
     * Handles a {@link NotMatchBcExpiredMatchResult} result.
     * @param notMatchBcExpired the {@link NotMatchBcExpiredMatchResult} instance
     * @return the return value of the handling
     */
    R handle(NotMatchBcExpiredMatchResult notMatchBcExpired);
}
