/*
 * Wraps the unchecked java.lang.IllegalArgumentException as a DeserializationException; in this
 * package the simple name shadows the JDK class.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

public class IllegalArgumentException extends DeserializationException {
	private static final long serialVersionUID = 307136232746539512L;

	public IllegalArgumentException(java.lang.IllegalArgumentException cause) {
		super(cause);
	}
}
