package de.raldatia.hfp416.spaces.accessrequest;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * Represents a template-based access request actually either to read or take an entry.
 * This is a abstract superclass for the different implementations of template-based access requests
 * like an {@link ReadAccessRequest} and {@link TakeAccessRequest}.
 */
public abstract class TemplateAccessRequest extends TimespanAccessRequest<Entry> {

    /**
     * The template by which the entry should be filtered.
     */
    private final Template template;

    /**
     * Creates a template based access request. This is an access request for {@link Entry}s, that were matched
     * by the template.
     *
     * @param returnFuture the future for the access. This future will be filled by the access, that
     *                     means the {@link Entry} which was found by this access, will be put into this
     *                     future
     * @param timespan     the timespan, how long this access request is accepted. Therefore this is a
     *                     relative timespan, denoting how long this access is active from the time of
     *                     creation.
     * @param template     the template to match with the entry-map items
     */
    public TemplateAccessRequest(Future<Entry> returnFuture, Timespan timespan, Template template) {
        // Timespan and return future are kept by the superclasses; only the template is kept here.
        super(returnFuture, timespan);
        this.template = template;
    }

    /**
     * Returns the template to match.
     * @return the match template
     */
    public Template getTemplate() {
        return this.template;
    }

    /**
     * Gives the second dispatch step that separates read from take after the template overload is
     * reached.
     */
    public abstract <R> R accept(TemplateAccessRequestReturnVisitor<R> visitor);

    @Override
    public void accept(AccessRequestVisitor accessRequestVisitor) {
        // Both read and take requests reach the visitor through this one template overload.
        accessRequestVisitor.handle(this);
    }
}
