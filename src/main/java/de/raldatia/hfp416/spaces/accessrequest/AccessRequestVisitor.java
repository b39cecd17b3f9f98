/*
 * Dispatches access requests by kind: template, write, or meta-info lookup, through each request's
 * accept.
 */
package de.raldatia.hfp416.spaces.accessrequest;

public interface AccessRequestVisitor {
    void handle(TemplateAccessRequest templateAccessRequest);
    void handle(WriteAccessRequest writeAccessRequest);
    void handle(GetMetaInfoAccessRequest getMetaInfoAccessRequest);
}
