/*
 * Abstract base exception for the spaces exceptions; its four constructors forward directly to the
 * matching Exception constructors, so each subclass picks whether to pass a message, a cause, or
 * both.
 */
package de.raldatia.hfp416.spaces.exception;

/**
 * Oberklasse für alle Exceptions in {@link Space}.
 */
public abstract class SpacesException extends Exception {
	private static final long serialVersionUID = 5350109876790031894L;

	public SpacesException() {
		super();
	}

	public SpacesException(String message) {
		super(message);
	}

	public SpacesException(String message, Exception cause) {
		super(message, cause);
	}

	public SpacesException(Exception cause) {
		super(cause);
	}

}
