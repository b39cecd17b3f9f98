package de.raldatia.hfp416.spaces.access;

import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;

import java.time.Instant;

/**
 * Represents a master-entry-access. This class is abstract as there are several different access types like {@link TemplateAccess} or {@link WriteAccess}.
 * <p>Derived classes:</p>
 * <ul>
 *     <li>{@link TemplateAccess}</li>
 *     <li>{@link WriteAccess}</li>
 * </ul>
 */
public abstract class Access {

    /**
     * The time where this access will expire.
     */
    private final Timepoint expirationTimepoint;

    /**
     * Creates a master entry access with an expiration time.
     *
     * @param expirationTimepoint the expiration time
     */
    public Access(Timepoint expirationTimepoint) {
        // The timepoint is stored as given and never replaced, so an access cannot be extended
        // after creation; renewal means building a new access.
        this.expirationTimepoint = expirationTimepoint;
    }

    /**
     * Delivers the expiration time of this access.
     *
     * @return the expiration timepoint
     */
    public Timepoint getExpirationTimepoint() {
        return this.expirationTimepoint;
    }

    /**
     * Returns whether this access is already expired. An access is already expired, if the access
     * expiration timepoint is before now.
     *
     * @return true if the access is expired, false otherwise
     */
    public boolean isExpired() {
        // Comparison is strict: an access whose expiration equals the current instant still counts
        // as live, and the clock is read on every call.
        return this.getExpirationTimepoint().isBefore(Instant.now());
    }

    /**
     * This access only accepts {@link AccessVisitor}s, therefore the
     * visitor pattern gets used.
     * @param visitor the visitor to be accepted, must not be null
     */
    public abstract void accept(AccessVisitor visitor);
}
