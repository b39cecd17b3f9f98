/*
 * Wraps java.lang.NoSuchMethodException as a DeserializationException, passing it on only as the
 * cause.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

public class NoSuchMethodException extends DeserializationException {
	private static final long serialVersionUID = 2677753623463238227L;

	public NoSuchMethodException(java.lang.NoSuchMethodException cause) {
		super(cause);
	}
}
