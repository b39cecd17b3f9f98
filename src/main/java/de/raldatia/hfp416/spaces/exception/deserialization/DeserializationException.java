/*
 * Abstract common supertype for deserialization failures, so callers can catch its subclasses in
 * one clause; both constructors pass straight to SpacesException.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

import de.raldatia.hfp416.spaces.exception.SpacesException;

/**
 * Oberklasse für alle Fehler beim Deserialisieren eines Entries.
 */
public abstract class DeserializationException extends SpacesException {
	private static final long serialVersionUID = 1L;

	public DeserializationException(String message) {
		super(message);
	}

	public DeserializationException(Exception cause) {
		super(cause);
	}
}
