/*
 * Turns an object graph into a tree of Entry values through visitor dispatch. Boxed primitives,
 * strings and null become leaf entries, and collections, arrays and maps are walked element by
 * element through handle. Any other object is read field by field through reflection into an
 * ObjectEntry. The entriesMappedByName map lives as long as this resolver, so an object met a
 * second time, found by identity, yields a ReferenceEntry to the entry built for it rather than a
 * second copy. If that object is still being built, as in a cycle, the reference starts empty and
 * is filled once the object's entry is finished.
 */
package de.raldatia.hfp416.spaces.serialization;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.BooleanEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.ByteEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.CharacterEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.DoubleEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.FloatEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.IntegerEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.LongEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.NullEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.ShortEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.StringEntry;
import de.raldatia.hfp416.spaces.exception.DuplicateAttributeNameException;
import de.raldatia.hfp416.spaces.exception.ReferenceAlreadySetException;
import de.raldatia.hfp416.spaces.exception.ShouldNotHappenError;
import de.raldatia.hfp416.spaces.serialization.SpaceSerializerReflectionHelper.NameTuple;
import de.raldatia.hfp416.spaces.serialization.visitor.ObjectReturnExceptionVisitor;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.lang.model.type.NullType;

/**
 * Helperclass, welche alle Daten auflöst und verschachtelte Entries zusammensetzt.
 */
class SpaceSerializationResolver extends ObjectReturnExceptionVisitor<Entry, DuplicateAttributeNameException> {

    /**
     * Groups every object whose fields are being read, or already have been, under its full
     * contract name. Each list is searched by identity, so two equal but distinct objects still
     * get separate entries.
     */
    private final Map<String,LinkedList<FutureEntryInformation>> entriesMappedByName;
    
    SpaceSerializationResolver(){
        entriesMappedByName = new HashMap<>();
    }
    
    @Override
    public Entry handle(NullType object) {
        return new NullEntry();
    }

    @Override
    public Entry handle(Byte object) {
        return new ByteEntry(object);
    }

    @Override
    public Entry handle(Short object) {
        return new ShortEntry(object);
    }

    @Override
    public Entry handle(Integer object) {
        return new IntegerEntry(object);
    }

    @Override
    public Entry handle(Long object) {
        return new LongEntry(object);
    }

    @Override
    public Entry handle(Float object) {
        return new FloatEntry(object);
    }

    @Override
    public Entry handle(Double object) {
        return new DoubleEntry(object);
    }

    @Override
    public Entry handle(Boolean object) {
        return new BooleanEntry(object);
    }

    @Override
    public Entry handle(Character object) {
        return new CharacterEntry(object);
    }

    @Override
    public Entry handle(String object) {
        return new StringEntry(object);
    }
    
    @Override
    public Entry handle(Collection<?> object) throws DuplicateAttributeNameException{
        // The contract name comes from the runtime collection class, for example
        // java.util.LinkedList, not from its elements.
        NameTuple nameTuple = SpaceSerializerReflectionHelper.getSpaceContractName(object.getClass());
        LinkedList<Entry> list = new LinkedList<>();
        for(Object item : object){
            // Each element goes back through handle, so nested collections, maps and objects are
            // resolved recursively and share the same reference bookkeeping.
            list.add(handle(item));
        }
        return new CollectionEntry(nameTuple.getName(), nameTuple.getNamespace(), list, false);
    }

    @Override
    public Entry handle(Object[] object) throws DuplicateAttributeNameException{
        // An array is named after its component type, so a String[] gets the contract name of
        // String; the true flag below is what marks it as an array.
        NameTuple nameTuple = SpaceSerializerReflectionHelper.getSpaceContractName(object.getClass().getComponentType());
        LinkedList<Entry> list = new LinkedList<>();
        for(Object item : object){
            list.add(handle(item));
        }
        return new CollectionEntry(nameTuple.getName(), nameTuple.getNamespace(), list, true);
    }
    
    @Override
    public Entry handle(Map<?,?> object) throws DuplicateAttributeNameException{
        NameTuple nameTuple = SpaceSerializerReflectionHelper.getSpaceContractName(object.getClass());
        LinkedHashMap<Entry,Entry> linkedHashMap = new LinkedHashMap<>();
        for(Map.Entry<?,?> keyValuePair : object.entrySet()){
            // The key is resolved before the value, so an object shared by both is built under the
            // key and becomes a reference in the value.
            linkedHashMap.put(handle(keyValuePair.getKey()), handle(keyValuePair.getValue()));
        }
        return new MapEntry(nameTuple.getName(), nameTuple.getNamespace(), linkedHashMap);
    }
    
    @Override
    public Entry elseHandle(Object object) throws DuplicateAttributeNameException {
        try {
            // A SecurityException from reflective field access becomes an unchecked
            // ShouldNotHappenError, leaving DuplicateAttributeNameException as the only checked
            // exception.
            return constructObjectEntryOrReferenceEntry(object);
        } catch (SecurityException exception) {
            throw new ShouldNotHappenError("Unerwarteter Fehler. Der Security-Manager sollte den Zugriff per Reflection erlauben.", exception);
        }
    }

    /**
     * Builds the ObjectEntry for an object not seen before, or returns a ReferenceEntry to the one
     * already registered. A fresh object is also returned wrapped in a ReferenceEntry.
     */
    private Entry constructObjectEntryOrReferenceEntry(Object object) throws SecurityException, DuplicateAttributeNameException {
        Class<?> objectClazz = object.getClass();
        NameTuple nameTuple = SpaceSerializerReflectionHelper.getSpaceContractName(objectClazz);
        LinkedList<FutureEntryInformation> entriesForName;
        if(!entriesMappedByName.containsKey(nameTuple.getFullName())){
            entriesForName = new LinkedList<>();
            entriesMappedByName.put(nameTuple.getFullName(), entriesForName);
        } else {
            entriesForName = entriesMappedByName.get(nameTuple.getFullName());
            for(FutureEntryInformation entryUnderConstruction : entriesForName){
                if(entryUnderConstruction.object == object){
                    ReferenceEntry referenceEntry = new ReferenceEntry(entryUnderConstruction.constructedEntry);
                    // A null constructedEntry means this object's fields are still being read
                    // higher up in the recursion, which is a cycle. The empty reference is queued
                    // and later filled by resolve.
                    if(entryUnderConstruction.constructedEntry == null){
                        entryUnderConstruction.references.add(referenceEntry);
                    }
                    return referenceEntry;
                }
            }
        }
        // Registering before the fields are read is what stops a cycle. With A.b pointing to B and
        // B.a back to A, reading B.a finds A here with no entry yet and returns a pending
        // reference instead of recursing forever.
        FutureEntryInformation futureEntry = new FutureEntryInformation(object, nameTuple.getName(), nameTuple.getNamespace());
        entriesForName.add(futureEntry);
        
        Map<String, Entry> fieldAsEntryMap = new HashMap<>();
        // Fields come from the class and then each superclass in turn; static and transient fields
        // and this$0 are skipped.
        for(Field field : SpaceSerializerReflectionHelper.getAllNecessaryFields(objectClazz)){
            String fieldName = SpaceSerializerReflectionHelper.getSpaceContractMemberName(field);
            // A subclass field and a superclass field mapped to the same member name, such as two
            // fields named id, collide here and abort the whole serialization.
            if(fieldAsEntryMap.containsKey(fieldName)){
                throw new DuplicateAttributeNameException(
                        String.format("The class \"%s\" contains attributes with the name "
                                + "\"%s\" more than once. All attribute-names should be unique"
                                + " per class-inheritance.", nameTuple.getFullName(), fieldName));
            }
            fieldAsEntryMap.put(fieldName, handle(SpaceSerializerReflectionHelper.getFieldValue(field, object)));
        }
        ObjectEntry entry = new ObjectEntry(nameTuple.getName(), nameTuple.getNamespace(), fieldAsEntryMap);
        // Completes every reference queued for this object; references created after this point
        // receive the entry directly in their constructor.
        futureEntry.resolve(entry);
        return new ReferenceEntry(entry);
    }
    
    /**
     * Tracks one object during the walk: the object itself, the references handed out before its
     * entry existed, and the entry once it is built.
     */
    private static class FutureEntryInformation{
        private final Object object;
        private LinkedList<ReferenceEntry> references;
        private ObjectEntry constructedEntry;
        
        private FutureEntryInformation(Object object, String name, String namespace){
            this.references = new LinkedList<>();
            this.object = object;
        }
        
        private void resolve(ObjectEntry entry){
            constructedEntry = entry;
            for(ReferenceEntry referenceEntry : references){
                try {
                    referenceEntry.setReference(entry);
                } catch (ReferenceAlreadySetException ex) {
                    // A queued reference is created with a null entry and only resolve sets it, so
                    // finding it already set is treated as an internal error.
                    throw new ShouldNotHappenError("The reference should be uninitialized.", ex);
                }
            }
        }
    }

}
