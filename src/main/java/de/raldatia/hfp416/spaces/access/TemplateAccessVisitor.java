/*
 * Handles template accesses without a result; each subclass's accept selects its overload.
 */
package de.raldatia.hfp416.spaces.access;

public interface TemplateAccessVisitor {
    void handle(ReadAccess readAccess);
    void handle(TakeAccess takeAccess);
}
