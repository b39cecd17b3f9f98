/*
 * Receives accesses from Access.accept; template and write accesses reach separate handle
 * overloads.
 */
package de.raldatia.hfp416.spaces.access;

public interface AccessVisitor {

    void handle(TemplateAccess templateAccess);
    void handle(WriteAccess writeAccess);
}
