package de.raldatia.hfp416.spaces.exception;

/**
 * Es sind zwei Attribute mit dem gleichen Namen in einem Objekt vorhanden
 *
 */
public class DuplicateAttributeNameException extends SpacesException {
	private static final long serialVersionUID = 4334703808435686065L;

	/**
	 * Thrown when two attributes in one object have the same name.
	 */
	public DuplicateAttributeNameException(String message) {
		super(message);
	}
}
