package de.raldatia.hfp416.spaces.serialization;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.PrimitiveEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.PrimitiveEntryReturnExceptionDefaultVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.exception.deserialization.DeserializationException;
import de.raldatia.hfp416.spaces.exception.deserialization.NoSuchFieldsException;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

class SpaceDeserializationResolver
extends PrimitiveEntryReturnExceptionDefaultVisitor<Object, DeserializationException>
implements IEntryReturnExceptionVisitor<Object, DeserializationException> {
	/** Dieses Feld speichert Informationen ueber alle Object-Eintraege,
	 *  die noch weitere Objekte/Referenzen enthalten und daher noch bearbeiet
	 *  werden muessen. Da diese Objecte allerdings, wenn sie wiederverwendet
	 *  werden schon existieren sollen wird dieses Feld genutzt um rekrusive benutzungen
	 *  dieser Objekte zu messen. Existiert kein Objekt fuer eine Entry im Feld,
	 *  wird das Objekt erzeugt und im Feld angefuegt. Liegt das Objekt schon im
	 *  Feld, so wird das Objekt welches in der Informationsobjekt gespeichert ist
	 *  verwendet.
	 */
	private final Map<String, LinkedList<FutureObjectInformation>> objectsMappedByName;
	/**
	 * Loaded classes are cached by fully qualified name for the lifetime of this resolver.
	 */
	private final Map<String, Class<?>> clazzesMappedByFullname;

	SpaceDeserializationResolver() {
		objectsMappedByName = new HashMap<String, LinkedList<FutureObjectInformation>>();
		clazzesMappedByFullname = new HashMap<String, Class<?>>();
	}

	@Override
	protected Object defaultHandle(PrimitiveEntry<?> entry) throws DeserializationException {
		// Primitive values are returned as stored, with no conversion.
		return entry.getValue();
	}

	@Override
	public Object handle(CollectionEntry entry) throws DeserializationException {
		String fullName = entry.getFullQualifiedName();
		Class<?> clazz = loadClass(fullName);
	    
	    Collection<Object> result;
	    // Arrays are collected in a list first. At the end, castArray converts the Object[] from
	    // toArray to the array class.
	    Boolean isArray = clazz.isArray();
        if (isArray) {
            result = new LinkedList<Object>();
        } else {
            result = (Collection<Object>) SpaceSerializerReflectionHelper.createObject(clazz);
        }
        
        for (Entry item : entry.getCollection()) {
        	// Items are added in iteration order. A set target merges items that are equal after
        	// deserialization.
        	result.add(this.handle(item));
        }
        
        if (isArray) {
        	return SpaceSerializerReflectionHelper.castArray(clazz, result.toArray());
        }
        
        return result;
	}

	@Override
	public Object handle(MapEntry entry) throws DeserializationException {
		String fullName = entry.getFullQualifiedName();
		Class<?> clazz = loadClass(fullName);
	    
		Map<Object, Object> result = (Map<Object, Object>) SpaceSerializerReflectionHelper.createObject(clazz);
        for (Map.Entry<Entry, Entry> item : entry.getMap().entrySet()) {
        	// Keys and values are each deserialized. If keys are equal after deserialization,
        	// later puts replace earlier ones.
        	result.put(this.handle(item.getKey()), this.handle(item.getValue()));
        }
        
        return result;
	}

	@Override
	public Object handle(ReferenceEntry entry) throws DeserializationException {
		// The target is resolved as a normal entry. If the target is an ObjectEntry already
		// handled, the cached object is reused, so shared references and cycles give one object.
		return this.handle(entry.getReference());
	}
	
	@Override
	public Object handle(ObjectEntry entry) throws DeserializationException {
		String fullName = entry.getFullQualifiedName();
		
		/* Ueberpruefen ob ein noch nicht fertig deserialisiertes Objekt
		 * fuer diesen Entry schon existiert. Wenn ja wird das existierende
		 * Objekt direkt zurueckgegeben. 
		 */
		LinkedList<FutureObjectInformation> objectsForName;
		
		if (!this.objectsMappedByName.containsKey(fullName)) {
			objectsForName = new LinkedList<FutureObjectInformation>();
			// This per-name list holds every object created in this resolver for that class name.
			this.objectsMappedByName.put(fullName, objectsForName);
		} else {
			objectsForName = this.objectsMappedByName.get(fullName);
		
			/* Vergleich mit == da exakt das gleiche eJocket gemeint ist.
			 * Aendert sich das verhalten von equals von entry, so muss
			 * hier auf jedenfall die Identitaet ue den == Vergleich geprueft
			 * werden.
			 */
			for (FutureObjectInformation objectUnderConstruction : objectsForName) {
				if (objectUnderConstruction.entry == entry) {
					// This object may still be under construction, so some of its fields may be
					// unset.
					return objectUnderConstruction.objectUnderConstruction;
				}
			}
		}
		
		Class<?> clazz = loadClass(fullName);
		Object object;
		
		if (clazz.isEnum()) {
			String enumValue = (String) this.handle(entry.getAttributes().get("name"));
			// The enum constant is looked up by its "name" attribute. Enum.valueOf throws if no
			// constant has that name. The raw Class cast is needed because clazz is Class<?>.
			object = Enum.valueOf((Class) clazz, enumValue);
		} else {
			object = SpaceSerializerReflectionHelper.createObject(clazz);
		}
		
        // Registered before any field is filled. A nested reference to this same entry then
        // returns this object instead of recursing endlessly.
        objectsForName.add(new FutureObjectInformation(entry, object));
	    
        Collection<Field> allSerializableFieldsOfObject = SpaceSerializerReflectionHelper.getAllNecessaryFields(clazz);
	    // A copy, so removing handled attributes leaves the entry unchanged.
	    Map<String, Entry> unhandeldAttributesOfEntryMap = new HashMap<String, Entry>(entry.getAttributes());

	    for (Field field : allSerializableFieldsOfObject) {
	    	String fieldName = SpaceSerializerReflectionHelper.getSpaceContractMemberName(field);
	    	
	    	if (!unhandeldAttributesOfEntryMap.containsKey(fieldName)) {
	    		// A field with no matching attribute keeps the value it got when the object was
	    		// created.
	    		continue;
	    	}
	    	
	    	Object value = this.handle(unhandeldAttributesOfEntryMap.get(fieldName));
	    	
	    	SpaceSerializerReflectionHelper.setFieldValue(field, object, value);
	    	unhandeldAttributesOfEntryMap.remove(fieldName);
	    }
	    
	    Collection<String> unhandeldAttributes = unhandeldAttributesOfEntryMap.keySet();
	    
	    // Any attribute left over had no matching field. The object is still registered and is
	    // attached to the exception.
	    if (!unhandeldAttributes.isEmpty()) {
	    	throw new NoSuchFieldsException(String.format("Die folgenden Felder des Objects der Klasse (%s) wurden nicht gemäß dem Entry gesetzt: (%s)", clazz.getName(), String.join(", ", unhandeldAttributes)), unhandeldAttributesOfEntryMap, object);
	    }
		
	    return object;
	}

	Object handle(Entry entry) throws DeserializationException {
		// accept dispatches to the handle overload for the entry's concrete type.
		return entry.accept(this);
	}
	
	private Class<?> loadClass(String fullname) throws de.raldatia.hfp416.spaces.exception.deserialization.ClassNotFoundException {
		Class<?> clazz = this.clazzesMappedByFullname.get(fullname);
		
		if (clazz == null) {
			clazz = SpaceSerializerReflectionHelper.loadClass(fullname);
			// Only successful loads are cached. A failed load throws before put, so it is retried
			// on the next call.
			this.clazzesMappedByFullname.put(fullname, clazz);
		}
		
		return clazz;
	}
	
	/**
	 * Pairs an entry with the object created for it. The object is not finished while its fields
	 * are being set.
	 */
	private static class FutureObjectInformation {
		private final ObjectEntry entry;
		private final Object objectUnderConstruction;
		
		private FutureObjectInformation(ObjectEntry entry, Object object) {
			this.entry = entry;
			this.objectUnderConstruction = object;
		}
	}
}
