/*
 * Yields a value per template request; read and take requests each choose their overload.
 */
package de.raldatia.hfp416.spaces.accessrequest;

public interface TemplateAccessRequestReturnVisitor<R> {
    R handle(ReadAccessRequest accessRequest);
    R handle(TakeAccessRequest accessRequest);
}
