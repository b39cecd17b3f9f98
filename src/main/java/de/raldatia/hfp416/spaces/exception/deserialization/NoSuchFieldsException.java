/*
 * Deserialization failure thrown when entry attributes match no field of the target class; it
 * keeps the message and the object built so far, which getObject returns to the caller.
 */
package de.raldatia.hfp416.spaces.exception.deserialization;

import de.raldatia.hfp416.spaces.entry.Entry;

import java.util.Map;

public class NoSuchFieldsException extends DeserializationException {
	private static final long serialVersionUID = 8311295262389994957L;
	private final Object object;

	public NoSuchFieldsException(String message, Map<String, Entry> notApplyableFields, Object object) {
		super(message);
		this.object = object;
	}
	
	public Object getObject () {
		return object;
	}
}
