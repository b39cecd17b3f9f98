/*
 * Wraps java.lang.InstantiationException as a DeserializationException, passing it on only as the
 * cause.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

public class InstantiationException extends DeserializationException {
	private static final long serialVersionUID = -8934984556192950389L;

	public InstantiationException(java.lang.InstantiationException cause) {
		super(cause);
	}
}
