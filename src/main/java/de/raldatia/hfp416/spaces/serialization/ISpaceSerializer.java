/*
 * Converts objects to Entry trees and back; serializing fails on duplicate attribute names in an
 * object, and deserializing fails with a DeserializationException.
 */
package de.raldatia.hfp416.spaces.serialization;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.exception.DuplicateAttributeNameException;
import de.raldatia.hfp416.spaces.exception.deserialization.DeserializationException;

public interface ISpaceSerializer {
	public Entry serialize(Object object) throws DuplicateAttributeNameException;

	public Object deserialize(Entry entry) throws DeserializationException;
}
