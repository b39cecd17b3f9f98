/*
 * Declares value-returning callbacks for read and take accesses, one method each.
 */
package de.raldatia.hfp416.spaces.access;

public interface AccessReturnVisitor<R> {
    R handleReadAccess(ReadAccess readAccess);
    R handleTakeAccess(TakeAccess takeAccess);

}
