package de.raldatia.hfp416.spaces.access;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * A take access is an access that retrieves (and therefore removes) an entry.
 */
public class TakeAccess extends TemplateAccess {

    /**
     * Creates a take access. This is a combination of a template, the read or take access retrieving an entry,
     * the expiration date for the access and a future where the entry will be put.
     * @param expirationTimepoint the expiration date for the access
     * @param template the template
     * @param futureEntry the future where the result will be inserted
     */
    public TakeAccess(Timepoint expirationTimepoint, Template template, Future<Entry> futureEntry) {
        // Identical construction to a read access; the take semantics come only from the handler
        // the visitors pick.
        super(expirationTimepoint, template, futureEntry);
    }

    @Override
    public void accept(TemplateAccessVisitor visitor) {
        // Here this is statically a TakeAccess, so the take overload of the visitor is chosen.
        visitor.handle(this);
    }

    @Override
    public <R> R accept(TemplateAccessReturnVisitor<R> visitor) {
        // Returns whatever the take handler produces, unchanged.
        return visitor.handle(this);
    }
}
