/*
 * Wraps java.lang.ClassNotFoundException as a DeserializationException; in this package the simple
 * name shadows the JDK class.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

public class ClassNotFoundException extends DeserializationException {
	private static final long serialVersionUID = -6880000988937914049L;

	public ClassNotFoundException(java.lang.ClassNotFoundException cause) {
		super(cause);
	}
}
