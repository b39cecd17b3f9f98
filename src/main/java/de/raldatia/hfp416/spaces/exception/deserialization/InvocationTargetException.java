/*
 * Wraps java.lang.reflect.InvocationTargetException as a DeserializationException, passing it on
 * only as the cause.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

public class InvocationTargetException extends DeserializationException {
	private static final long serialVersionUID = -5656157607128729283L;

	public InvocationTargetException(java.lang.reflect.InvocationTargetException cause) {
		super(cause);
	}
}
