/*
 * SpacesException subclass that only passes a message on to its superclass.
 */
package de.raldatia.hfp416.spaces.exception;

public class ReferenceAlreadySetException extends SpacesException {
	private static final long serialVersionUID = 3300193370049930044L;

	public ReferenceAlreadySetException(String message) {
		super(message);
	}
}
