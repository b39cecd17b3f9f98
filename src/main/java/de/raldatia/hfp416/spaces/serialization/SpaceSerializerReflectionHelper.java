package de.raldatia.hfp416.spaces.serialization;

import de.raldatia.hfp416.spaces.exception.ShouldNotHappenError;
import de.raldatia.hfp416.spaces.exception.deserialization.CannotSetStaticFieldException;
import de.raldatia.hfp416.spaces.exception.deserialization.CastException;
import de.raldatia.hfp416.spaces.exception.deserialization.InvocationTargetException;
import de.raldatia.hfp416.spaces.serialization.annotation.SpaceContract;
import de.raldatia.hfp416.spaces.serialization.annotation.SpaceContractMember;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

/**
 * Dispatcherklasse, welche einige Methoden für den SpaceSerializer zur
 * Verfügung stellt.
 */
class SpaceSerializerReflectionHelper {
    
    /**
     * Synthetic field through which a non-static inner class refers to its enclosing instance. It
     * is excluded so the outer object is not serialized as a field.
     */
    private static final String NAMEOFTHISFIELD = "this$0";
    private static final char PACKAGE_AND_CLASSNAME_DIVIDER = '.';
    
    private SpaceSerializerReflectionHelper(){}
    
    static class NameTuple{
        
        private final String name;
        private final String namespace;
        private final String fullName;

        private NameTuple(String name, String namespace, String fullName){
            this.name = name;
            this.namespace = namespace;
            this.fullName = fullName;
        }

        public String getName() {
            return name;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getFullName() {
            return fullName;
        }
    }
    
    /**
     * Gibt Namespace und Name des Space-Vertrages zurück.
     * 
     * @param clazz
     *          Klasse für die der Space-Vertrag ausgelesen werden soll.
     * @return
     *          Space-Vertrag des objects
     */
    static NameTuple getSpaceContractName(Class<?> clazz){
        // getPackage() can be null for a class in the default package or for an array class, which
        // would throw here.
        String namespace = clazz.getPackage().getName();
        String fullName = clazz.getName();
        // Strips the package and the dot. For example, a.b.Outer$Inner in package a.b gives name
        // "Outer$Inner".
        String name = fullName.substring(namespace.length() + 1);
        Class<SpaceContract> annotationType = SpaceContract.class;
        if(clazz.isAnnotationPresent(annotationType)){
            SpaceContract annotation = clazz.getAnnotation(annotationType);
            // SPACECONTRACT_NOT_SET_VALUE marks an annotation attribute that was left unset, so
            // only explicitly set values override the reflective name.
            if(!annotation.name().equals(SpaceContract.SPACECONTRACT_NOT_SET_VALUE)){
                name = annotation.name();
            }
            if(!annotation.namespace().equals(SpaceContract.SPACECONTRACT_NOT_SET_VALUE)){
                namespace = annotation.namespace();
            }
            // The full name is rebuilt only when the annotation is present, so it matches the
            // lookup key used for annotated classes.
            fullName = namespace + PACKAGE_AND_CLASSNAME_DIVIDER + name;
        }
        return new NameTuple(name, namespace, fullName);
    }
    
    /**
     * Ermittelt anhand eines Feldes den Namen des Space-Vertrages.
     * 
     * @param field
     *          Feld, für welches der Name des Space-Vertrages ausgelesen
     *          werden soll.
     * @return
     *          Name des Space-Vertrages
     */
    static String getSpaceContractMemberName(Field field){
        Class<SpaceContractMember> annotationType = SpaceContractMember.class;
        if(field.isAnnotationPresent(annotationType)){
            SpaceContractMember annotation = field.getAnnotation(annotationType);
            if(!annotation.name().equals(SpaceContract.SPACECONTRACT_NOT_SET_VALUE)){
                return annotation.name();
            }
        }
        return field.getName();
    }
    
    /**
     * Gibt alle Felder zurück, welche für den Space-Vertrag relevant sind.
     * 
     * @param clazz
     *          Klasse, für welche die Felder ausgelesen werden sollen
     * @return 
     *          Informationen über die Felder
     */
    static Collection<Field> getAllNecessaryFields(Class<?> clazz){
        // Fields declared in the class come first, followed by each superclass in turn up to
        // Object. Within a class the order is whatever getDeclaredFields returns, which is not
        // guaranteed.
        Collection<Field> fields = new LinkedList<>();
        for(Field field : clazz.getDeclaredFields()){
            if(isNecessaryField(field)){
                fields.add(field);
            }
        }
        Class<?> superclazz = clazz.getSuperclass();
        if(superclazz != null){
            fields.addAll(getAllNecessaryFields(superclazz));
        }
        return fields;
    }
    
    /**
     * Gibt zurück, ob ein Feld relevant ist oder nicht. Nicht relevant können
     * transient-Felder, statische Felder und this$0 sein.
     * 
     * @param field
     *          Feld, welches überprüft werden soll.
     * @return 
     *          Relevanz bzw. Serialisierungsentscheidung des Feldes
     */
    private static boolean isNecessaryField(Field field) {
        int modifiers = field.getModifiers();
        return !(field.getName().equals(NAMEOFTHISFIELD))
                && !Modifier.isTransient(modifiers)
                && !Modifier.isStatic(modifiers);
    }
    
    private static void setAccessibleTrue(AccessibleObject accessible){
        // Runs in a privileged block so that setAccessible is checked against this code's
        // permissions under a security manager. This lets private fields and constructors be
        // reached.
        AccessController.doPrivileged(new PrivilegedAction<Void>() {
            @Override
            public Void run(){
                accessible.setAccessible(true);
                return null;
            }
        });
    }
    
    /**
     * Gibt den Wert eines Feldes zurück.
     * 
     * @param field
     *          Feld, dessen Wert zurückgegeben werden soll.
     * @param object
     *          Object, von dem das Feld und der Wert bestimmt werden.
     * @return
     *          Wert des Feldes im Object
     * @throws SecurityException
     *          Sollte auf das Feld kein Zugriff möglich sein.
     */
    static Object getFieldValue(Field field, Object object) throws SecurityException{
        setAccessibleTrue(field);
        try {
            return field.get(object);
        } catch (IllegalArgumentException | IllegalAccessException exception) {
            // Fields come from the object's own class hierarchy and are made accessible first, so
            // an argument or access error is treated as impossible.
            throw new ShouldNotHappenError("Unerwarteter Fehler. Das Feld sollte existieren.", exception);
        }
    }
    
    /**
     * Lädt eine Klasse anhand des Namens.
     * 
     * @param fullname
     *          Vollständiger Name (mit Package) der zu ladenden Klasse
     * @return
     *          Klasse, welche anhand des FullName gesucht wurde.
     * @throws ClassNotFoundException
     *          Sollte die Klasse nicht gefunden werden.
     */
    static Class<?> loadClass(String fullname) throws de.raldatia.hfp416.spaces.exception.deserialization.ClassNotFoundException{
        try {
            return Class.forName(fullname);
        } catch (ClassNotFoundException ex) {
            throw new de.raldatia.hfp416.spaces.exception.deserialization.ClassNotFoundException(ex);
        }
    }
    
    /**
     * Erzeugt ein Objekt anhand einer Klasse.
     * 
     * @param <T>
     *          Klasse, auf der das Objekt instantiiert werden soll.
     * @param clazz
     *          Klasse, auf der das Objekt instantiiert werden soll.
     * @return
     *          Objekt, welches anhand der Klasse erzeugt wurde.
     * @throws NoSuchMethodException
     *          Sollte kein geeigneter Konstruktor vorkommen, können keine Objekte
     *          erzeugt werden.
     * @throws InstantiationException
     *          Sollte die Instantiierung fehlschlagen.
     * @throws InvocationTargetException
     *          Sollte eine Exception beim Instantiieren auftreten.
     * @throws SecurityException
     *          Sollte kein Zugriff möglich sein.
     */
    static <T> T createObject(Class<T> clazz) throws de.raldatia.hfp416.spaces.exception.deserialization.NoSuchMethodException, de.raldatia.hfp416.spaces.exception.deserialization.InstantiationException, InvocationTargetException, SecurityException{
        try {
            return createObjectInternal(clazz);
        } catch (NoSuchMethodException ex) {
            throw new de.raldatia.hfp416.spaces.exception.deserialization.NoSuchMethodException(ex);
        } catch (InstantiationException ex) {
            throw new de.raldatia.hfp416.spaces.exception.deserialization.InstantiationException(ex);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            throw new InvocationTargetException(ex);
        } catch (IllegalAccessException | IllegalArgumentException exception) {
            throw new ShouldNotHappenError("Unerwarteter Fehler. Der Zugriff sollte möglich sein und die Parameter sollten zum default Constructor passen.", exception);
        }
    }
    
    private static <T> T createObjectInternal(Class<T> clazz) throws NoSuchMethodException, InstantiationException, java.lang.reflect.InvocationTargetException, SecurityException, IllegalAccessException, IllegalArgumentException{
        // A non-static member class needs an enclosing instance, and its constructor takes the
        // outer class as its first parameter.
        Class<?> outerClazz = clazz.getDeclaringClass();
        if(outerClazz != null && !Modifier.isStatic(clazz.getModifiers())){
            return createInnerObject(clazz, outerClazz);
        }
        else{
            return createOuterObject(clazz);
        }
    }
    
    private static <T> T createInnerObject(Class<T> clazz, Class<?> outerClazz) throws NoSuchMethodException, InstantiationException, java.lang.reflect.InvocationTargetException, SecurityException, IllegalAccessException, IllegalArgumentException{
        Constructor<T> constructor = clazz.getDeclaredConstructor(outerClazz);
        setAccessibleTrue(constructor);
        // Builds the enclosing instance recursively with its own no-argument constructor. Nested
        // inner classes therefore recurse outward until a top-level or static class is reached.
        return constructor.newInstance(createObjectInternal(outerClazz));
    }
    
    private static <T> T createOuterObject(Class<T> clazz) throws NoSuchMethodException, InstantiationException, java.lang.reflect.InvocationTargetException, SecurityException, IllegalAccessException, IllegalArgumentException{
        // Requires a declared constructor with no arguments, which may be private. Without one, a
        // NoSuchMethodException follows.
        Constructor<T> defaultConstructor = clazz.getDeclaredConstructor();
        setAccessibleTrue(defaultConstructor);
        return defaultConstructor.newInstance();
    }

    /**
     * Setzt den Wert eines Feldes in einem Objekt.
     * 
     * @param field
     *          Feld, das den Wert erhalten soll.
     * @param object
     *          Objekt, dessen Feld geändert wird.
     * @param value
     *          Wert, welcher gesetzt werden soll.
     * @throws CastException
     *          Wenn der Wert nicht passend gecastet werden konnte.
     * @throws IllegalArgumentException
     *          Es konnte nicht auf das Feld zugegriffen werden.
     * @throws CannotSetStaticFieldException
     *          Es konnte nicht auf das Feld zugegriffen werden.
     */
    static void setFieldValue(Field field, Object object, Object value) throws de.raldatia.hfp416.spaces.exception.deserialization.IllegalArgumentException, CastException, CannotSetStaticFieldException{
        setAccessibleTrue(field);
        try {
            setField(field, object, value);
        } catch (IllegalArgumentException ex) {
            throw new de.raldatia.hfp416.spaces.exception.deserialization.IllegalArgumentException(ex);
        } catch (IllegalAccessException exception) {
            throw new CannotSetStaticFieldException(exception);
        }
    }
    
    /**
     * Passt den Wert an den Zieltyp an und setzt diesen in das Feld des
     * Objektes ein.
     * 
     * @param field
     *          Feld, das den Wert erhalten soll.
     * @param object
     *          Objekt, dessen Feld geändert wird.
     * @param value
     *          Wert, welcher gesetzt werden soll.
     * @throws IllegalArgumentException
     *          Konnte nicht auf das Feld zugegriffen werden.
     * @throws IllegalAccessException
     *          Der Zugriff auf das Feld ist nicht möglich.
     * @throws CastException
     *          Es konnte kein passender Verfahren gefunden werden.
     */
    private static void setField(Field field, Object object, Object value) throws IllegalArgumentException, IllegalAccessException, CastException{
        Class<?> fieldType = field.getType();
        Object castedValue = castValue(fieldType, value);
        field.set(object, castedValue);
    }
    
    /**
     * Castet ein gegebenes Objekt zum gegebenen Ziel-type.
     * 
     * @param targetType
     *          Der Typ, zu welchem gecastet werden soll.
     * @param value
     *          Der Wert, der gecastet werden soll.
     * @return
     *          Gecastetes Objekt.
     * @throws CastException
     *          Es kann kein passender Cast gefunden werden.
     */
    private static Object castValue(Class<?> targetType, Object value) throws CastException{
        // Null is passed through unchanged. Field.set then rejects it only for primitive fields.
        if(value == null){
            return null;
        }
        if(targetType.isInstance(value)){
            return value;
        }
        // Wrapped booleans and chars are accepted for primitive fields because Field.set unboxes
        // them.
        if(value instanceof Boolean && boolean.class.equals(targetType)){
            return value;
        }
        if(value instanceof Character && char.class.equals(targetType)){
            return value;
        }
        // Floating-point values go only to a field of the same primitive type; boxed targets were
        // already matched by isInstance. Integer kinds may narrow: Long 300 into a byte field
        // gives 44 because of the overflow. Every other pairing, such as int into a double field,
        // is rejected.
        if(value instanceof Number){
            Number castedValue = (Number) value;
            if(value instanceof Float && float.class.equals(targetType)){
                return castedValue.floatValue();
            }
            if(value instanceof Double && double.class.equals(targetType)){
                return castedValue.doubleValue();
            }
            if(value instanceof Byte 
                    || value instanceof Short 
                    || value instanceof Integer 
                    || value instanceof Long){
                if(Byte.class.equals(targetType) || byte.class.equals(targetType)){
                    return castedValue.byteValue();
                }
                if(Short.class.equals(targetType) || short.class.equals(targetType)){
                    return castedValue.shortValue();
                }
                if(Integer.class.equals(targetType) || int.class.equals(targetType)){
                    return castedValue.intValue();
                }
                if(Long.class.equals(targetType) || long.class.equals(targetType)){
                    return castedValue.longValue();
                }
            }
            throw new CastException(String.format("Casting and setting a %s to a %s Field would lead to unprecise values.", value.getClass(), targetType));
        }
        // The cast to Object[] fails with a ClassCastException for primitive arrays.
        if(value.getClass().isArray()){
            return castArray(targetType, (Object[])value);
        }
        // Maps are returned without a check, so a mismatch surfaces as an IllegalArgumentException
        // from Field.set.
        if(value instanceof Map){
            return value;
        }
        throw new CastException(String.format("Casting and setting a %s to a %s Field is not possible.", value.getClass(), targetType));
    }
    
    /**
     * Castet ein gegebenes Array zum gegebenen Zieltyp.
     * 
     * @param targetType
     *          Der Typ, zu welchem gecastet werden soll.
     * @param array
     *          Das Array, welches gecastet werden soll.
     * @return
     *          Gecastetes Array.
     * @throws CastException
     *          Es kann kein passender Cast gefunden werden.
     */
    static Object castArray(Class<?> targetType, Object[] array) throws CastException{
        // targetType must be an array type; otherwise getComponentType is null and newInstance
        // throws. Elements are cast one by one, so nested arrays recurse.
        Class<?> targetComponentType = targetType.getComponentType();
        Object castedValue = Array.newInstance(targetComponentType, array.length);
        for(int e = 0; e < array.length; e++){
            Object item = castValue(targetComponentType, array[e]);
            Array.set(castedValue, e, item);
        }
        return castedValue;
    }
}
