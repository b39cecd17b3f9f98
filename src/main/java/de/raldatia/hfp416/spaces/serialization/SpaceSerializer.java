package de.raldatia.hfp416.spaces.serialization;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.exception.DuplicateAttributeNameException;
import de.raldatia.hfp416.spaces.exception.deserialization.DeserializationException;

/**
 * Spaceserializer für Java.
 */
public class SpaceSerializer implements ISpaceSerializer {

    /**
     * Serialisiert ein Object, welches von Object extended wurde.
     * 
     * @param object
     *          Object, welches serialisiert werden soll.
     * @return
     *          Resultat der Serialisierung
     * @throws DuplicateAttributeNameException
     *          Sollte ein Feld-Name mehr als einmal vorkommen, kann ein
     *          Serialisieren nicht stattfinden.
     */
    @Override
    public Entry serialize(Object object) throws DuplicateAttributeNameException {
        // A fresh resolver per call, so identity tracking never leaks between separate
        // serializations.
        return new SpaceSerializationResolver().handle(object);
    }

    /**
     * Deserialisiert ein Entry zu einem Objekt.
     * 
     * @param entry
     *          Entry, welches deserialisiert werden soll.
     * @return
     *          Object, dass von Object abgeleitet wurde.
     * @throws DeserializationException
     *          Sollte das Feld nicht existieren, ein Cast nicht möglich sein,
     *          der Zugriff nicht gestattet werden etc.
     */
    @Override
    public Object deserialize(Entry entry) throws DeserializationException {
        // A fresh resolver per call, mirroring serialize.
        return new SpaceDeserializationResolver().handle(entry);
    }

}
