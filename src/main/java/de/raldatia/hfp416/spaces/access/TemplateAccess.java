package de.raldatia.hfp416.spaces.access;

import de.raldatia.hfp416.spaces.access.match.MatchResult;
import de.raldatia.hfp416.spaces.access.match.NotMatchBcExpiredMatchResult;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * This class represents a template access. Reading or taking an entry from the space
 * is a template access. This class is abstract as there are several different template
 * accesses like {@link ReadAccess} or {@link TakeAccess}.
 * <p>Derived classes:</p>
 * <ul>
 *     <li>{@link ReadAccess}</li>
 *     <li>{@link TakeAccess}</li>
 * </ul>
 * <p>All template accesses have:</p>
 * <ul>
 *     <li>An expiration timepoint, which defines the timepoint on which the access will expire.</li>
 *     <li>A template, which is used to match possible entries.</li>
 *     <li>A future, which is filled with the result, once the operation is done.</li>
 * </ul>
 */
public abstract class TemplateAccess extends Access {

    /**
     * The template to match with.
     */
    private final Template template;

    /**
     * The future, which will be filled with the matching result.
     */
    private final Future<Entry> futureEntry;

    /**
     * Creates a template access, which is used to match an own prepared template to an entry in the space.
     * @param expirationTimepoint the expiration timepoint, must not be null
     * @param template the template to match, must not be null
     * @param futureEntry the future, which will be filled with the entry
     */
    public TemplateAccess(Timepoint expirationTimepoint, Template template, Future<Entry> futureEntry) {
        // Expiration is held by the base class, so isExpired works the same for template and write
        // accesses.
        super(expirationTimepoint);
        this.template = template;
        this.futureEntry = futureEntry;
    }

    /**
     * Matches a given access. This means that the template accepts the entry saved in the given
     * master-entry-access.
     * If the access of the given master-entry-access is already expired, this method will
     * return {@link NotMatchBcExpiredMatchResult}.
     *
     * @param writeAccess the write master-entry-access with a specific entry, must not be null
     * @return the match result, which says whether this access matches with the given write access
     */
    public MatchResult match(WriteAccess writeAccess) {
        // Only the write access's expiry is checked here; this access's own expiry is not
        // consulted.
        if (writeAccess.isExpired()) {
            // Returning a distinct result type lets callers tell an expired entry apart from a
            // template that simply does not match.
            return new NotMatchBcExpiredMatchResult();
        } else {
            // A boolean from the template becomes a matched or no-match result; the expired case
            // never reaches this line.
            return MatchResult.create(this.getTemplate().match(writeAccess.getEntry()));
        }
    }

    /**
     * Delivers the template to match.
     *
     * @return the template to match
     */
    public Template getTemplate() {
        return this.template;
    }

    /**
     * Sets the result of this access.
     * @param entry the result of this access
     */
    public void setEntry(Entry entry) {
        // The result is delivered only through the future; this access keeps no copy of the entry.
        this.futureEntry.set(entry);
    }

    /**
     * Aborts this access by aborting its future.
     */
    public void abort() {
        // Aborting goes to the same future that setEntry fills, so waiting callers are released
        // without an entry.
        this.futureEntry.abort();
    }

    /**
     * A template access accepts only a {@link TemplateAccessVisitor}, therefore the
     * visitor pattern.
     * @param visitor the visitor to be accepted, must not be null
     */
    public abstract void accept(TemplateAccessVisitor visitor);

    /**
     *  A template access accepts only a {@link TemplateAccessReturnVisitor}, therefore the
     *  visitor pattern.
     *
     * @param visitor the ReturnVisitor to be accpeted, must not be null
     * @param <R> The Generic Type of the Return
     * @return the return value of the visitor.handle(...) method
     */
    public abstract <R> R accept(TemplateAccessReturnVisitor<R> visitor);

    /**
     * Every template access is reported to an AccessVisitor as a template access; the read or take
     * distinction needs the TemplateAccessVisitor overloads.
     */
    @Override
    public void accept(AccessVisitor visitor) {
        visitor.handle(this);
    }
}
