/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package de.raldatia.hfp416.spaces.access;

public interface AccessVisistor {
}
