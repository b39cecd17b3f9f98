/*
 * Deserialization failure that wraps an IllegalAccessException as its cause and adds no message of
 * its own.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

public class CannotSetStaticFieldException extends DeserializationException {
	private static final long serialVersionUID = 4535936728956432433L;

	public CannotSetStaticFieldException(IllegalAccessException cause) {
		super(cause);
	}
}
