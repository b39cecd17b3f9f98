/*
 * Yields a value per template access; ReadAccess and TakeAccess accept pick the overload.
 */
package de.raldatia.hfp416.spaces.access;

public interface TemplateAccessReturnVisitor<R> {

    R handle(ReadAccess readAccess);
    R handle(TakeAccess takeAccess);
}
