package de.raldatia.hfp416.spaces.accessrequest;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * Represents a truly taking access request, which will take an entry.
 * This access request will be responded with the taken entry.
 */
public class TakeAccessRequest extends TemplateAccessRequest {

    /**
     * Creates a take entry access request.
     *
     * @param returnFuture the future for the access. This future will be filled by the access, that
     *                     means the {@link Entry} which was found by this access, will be put into this
     *                     future
     * @param timespan     the timespan, how long this access request is accepted. Therefore this is a
     *                     relative timespan, denoting how long this access is active from the time of
     *                     creation.
     * @param template     the template to match with the entry-map items
     */
    public TakeAccessRequest(Future<Entry> returnFuture, Timespan timespan, Template template) {
        // Identical to a read request apart from the overload chosen in accept.
        super(returnFuture, timespan, template);
    }

    @Override
    public <R> R accept(TemplateAccessRequestReturnVisitor<R> visitor) {
        // Selects the take overload of the return visitor.
        return visitor.handle(this);
    }
}
