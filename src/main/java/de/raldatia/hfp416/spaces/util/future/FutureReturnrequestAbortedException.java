/*
 * Checked exception thrown by reads of a future whose request was aborted or whose expiry passed.
 */
package de.raldatia.hfp416.spaces.util.future;

public class FutureReturnrequestAbortedException extends Exception {

}
