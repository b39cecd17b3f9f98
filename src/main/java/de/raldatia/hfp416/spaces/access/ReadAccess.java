package de.raldatia.hfp416.spaces.access;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;
import de.raldatia.hfp416.spaces.util.future.Future;

/**
 * A read access is an access that retrieves (copies) an entry.
 */
public class ReadAccess extends TemplateAccess {

    /**
     * Creates a read access. This is a combination of a template, the read or take access retrieving an entry,
     * the expiration date for the access and a future where the entry will be put.
     * @param expirationTimepoint the expiration date for the access
     * @param template the template
     * @param futureEntry the future where the result will be inserted
     */
    public ReadAccess(Timepoint expirationTimepoint,
                      Template template,
                      Future<Entry> futureEntry) {
        // All state lives in the template access; a read differs from a take only in which visitor
        // overload it selects.
        super(expirationTimepoint, template, futureEntry);
    }

    @Override
    public void accept(TemplateAccessVisitor visitor) {
        // Here this is statically a ReadAccess, so the read overload of the visitor is chosen.
        visitor.handle(this);
    }

    @Override
    public <R> R accept(TemplateAccessReturnVisitor<R> visitor) {
        // Same dispatch as the void variant, passing the visitor's result back to the caller
        // unchanged.
        return visitor.handle(this);
    }
}
