/*
 * Unchecked Error with a message and a wrapped Exception cause, so callers need not declare it.
 */
package de.raldatia.hfp416.spaces.exception;

public class ShouldNotHappenError extends Error {
	private static final long serialVersionUID = -1961134311017422551L;

	public ShouldNotHappenError(String message, Exception cause) {
		super(message, cause);
	}
}
