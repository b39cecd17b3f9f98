/*
 * Deserialization failure described only by a message, with no wrapped cause.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

public class CastException extends DeserializationException {
	private static final long serialVersionUID = -8709460151965194903L;

	public CastException(String message) {
		super(message);
	}
}
