/*
 * Builds a Template from a sample object by walking it much as the serializer does. Numbers become
 * intervals holding just that value, booleans become true or false templates, and strings and
 * chars become quoted regular expressions. Collections and arrays become an OrTemplate of their
 * elements' templates, maps become a MapTemplate, and other objects become an ObjectTemplate of
 * their fields. Each call creates a fresh SpaceTemplateResolver, so the map of visited objects
 * covers one object graph only. An object met again by identity yields a ReferenceTemplate to its
 * existing ObjectTemplate.
 */
package de.raldatia.hfp416.spaces.serialization;

import de.raldatia.hfp416.spaces.serialization.SpaceSerializerReflectionHelper.NameTuple;
import de.raldatia.hfp416.spaces.serialization.visitor.ObjectReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.template.FalseTemplate;
import de.raldatia.hfp416.spaces.template.MapTemplate;
import de.raldatia.hfp416.spaces.template.NullTemplate;
import de.raldatia.hfp416.spaces.template.NumberInterval;
import de.raldatia.hfp416.spaces.template.ObjectTemplate;
import de.raldatia.hfp416.spaces.template.OrTemplate;
import de.raldatia.hfp416.spaces.template.ReferenceTemplate;
import de.raldatia.hfp416.spaces.template.RegularExpressionTemplate;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.template.TrueTemplate;
import de.raldatia.hfp416.spaces.template.interval.Inclusive;
import de.raldatia.hfp416.spaces.template.interval.IntervalBound;
import de.raldatia.hfp416.spaces.template.interval.NumberIntervalBound;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Pattern;

import javax.lang.model.type.NullType;

/**
 * Erzeugt Templates basierend auf Objekten
 */
public class TemplateFactory {
    
    /**
     * Erzeugt ein Template basierend auf einem Objekt.
     * 
     * @param object    Das Objekt, von dem ein Template erzeugt werden soll
     * @return          Template, welches das Objekt nachbildet
     * @throws SecurityException Wenn Felder des Objektes nicht ausgelesen
     *          werden können
     */
    public Template createTemplate(Object object) throws SecurityException{
        return new SpaceTemplateResolver().handle(object);
    }

    private static class SpaceTemplateResolver extends ObjectReturnExceptionVisitor<Template, SecurityException>{

        /**
         * Keyed by the Java class name, whereas the serializer keys by contract name. Each list
         * holds the objects of that class that have already been given a template.
         */
        private final Map<String,LinkedList<FutureTemplateInformation>> templatesMappedByName;
        
        SpaceTemplateResolver(){
            templatesMappedByName = new HashMap<>();
        }

        @Override
        public Template handle(NullType object) {
            return new NullTemplate();
        }

        @Override
        public Template handle(Byte object) {
            return createNumberInterval(object, Byte.class);
        }

        @Override
        public Template handle(Short object) {
            return createNumberInterval(object, Short.class);
        }

        @Override
        public Template handle(Integer object) {
            return createNumberInterval(object, Integer.class);
        }

        @Override
        public Template handle(Long object) {
            return createNumberInterval(object, Long.class);
        }

        @Override
        public Template handle(Float object) {
            return createNumberInterval(object, Float.class);
        }

        @Override
        public Template handle(Double object) {
            return createNumberInterval(object, Double.class);
        }

        @Override
        public Template handle(Boolean object) {
            if(object){
                return new TrueTemplate();
            } else {
                return new FalseTemplate();
            }
        }

        @Override
        public Template handle(Character object) {
            // A char is matched as a one-character string, quoted like any other string.
            return handle(String.valueOf(object));
        }

        @Override
        public Template handle(String object) {
            // The string is quoted, so the template matches exactly this text.
            return new RegularExpressionTemplate(Pattern.quote(object));
        }

        @Override
        public Template handle(Collection<?> object) {
            // Elements are only collected into the OrTemplate; no collection or array class name
            // is passed on, unlike the serializer's CollectionEntry.
            OrTemplate result = new OrTemplate();
            for(Object item : object){
                result.add(handle(item));
            }
            return result;
        }

        @Override
        public Template handle(Object[] object) throws SecurityException {
            OrTemplate result = new OrTemplate();
            for(Object item : object){
                result.add(handle(item));
            }
            return result;
        }

        @Override
        public Template handle(Map<?,?> object) {
            Class<?> objectClazz = object.getClass();
            // Named from the Java package and class only, without consulting SpaceContract. For
            // java.util.HashMap the namespace is java.util and the name is HashMap, the +1
            // skipping the dot.
            String namespace = objectClazz.getPackage().getName();
            String fullName = objectClazz.getName();
            String name = fullName.substring(namespace.length() + 1);
            // A HashMap holds the key and value templates, so the order of the source map is not
            // kept.
            Map<Template,Template> map = new HashMap<>();
            for(Map.Entry<?, ?> item : object.entrySet()){
                map.put(handle(item.getKey()), handle(item.getValue()));
            }
            return new MapTemplate(name, namespace, map);
        }
        
        @Override
        public Template elseHandle(Object object) throws SecurityException {
            return constructObjectTemplateOrReferenceTemplate(object);
        }
        
        /**
         * Lower and upper bound are the same inclusive bound, so 5 gives the interval [5, 5];
         * clazz records the boxed type the value had.
         */
        private <V extends Number> NumberInterval<V> createNumberInterval(V value, Class<V> clazz){
            IntervalBound<V> bound = new NumberIntervalBound<>(value, new Inclusive());
            return new NumberInterval<>(bound, bound, clazz);
        }

        private Template constructObjectTemplateOrReferenceTemplate(Object object) throws SecurityException {
            Class<?> objectClazz = object.getClass();
            String fullName = objectClazz.getName();
            if(!templatesMappedByName.containsKey(fullName)){
                templatesMappedByName.put(fullName, new LinkedList<>());
            }
            LinkedList<FutureTemplateInformation> templatesForName = templatesMappedByName.get(fullName);
            for(FutureTemplateInformation templateUnderConstruction : templatesForName){
                // The ObjectTemplate is created and registered before its fields are filled, so a
                // repeated or cyclic object can be referenced at once, with no deferred filling
                // like the serializer's.
                if(templateUnderConstruction.object == object){
                    return new ReferenceTemplate(templateUnderConstruction.constructedTemplate);
                }
            }
            // Named as the serializer names the entry: by SpaceContract and SpaceContractMember.
            NameTuple nameTuple = SpaceSerializerReflectionHelper.getSpaceContractName(objectClazz);
            ObjectTemplate template = new ObjectTemplate(nameTuple.getName(), nameTuple.getNamespace());
            templatesForName.add(new FutureTemplateInformation(object, template));
            for(Field field : SpaceSerializerReflectionHelper.getAllNecessaryFields(objectClazz)){
                // The duplicate-name check is not applied here.
                template.addTemplate(SpaceSerializerReflectionHelper.getSpaceContractMemberName(field), handle(SpaceSerializerReflectionHelper.getFieldValue(field, object)));
            }
            // Every object, new or repeated, is returned wrapped in a ReferenceTemplate, matching
            // the serializer's ReferenceEntry.
            return new ReferenceTemplate(template);
        }

        /**
         * Pairs a visited object with its template. The template exists from registration onward,
         * so this field can be final.
         */
        private static class FutureTemplateInformation{
            private final Object object;
            private final ObjectTemplate constructedTemplate;

            private FutureTemplateInformation(Object object, ObjectTemplate constructedTemplate){
                this.object = object;
                this.constructedTemplate = constructedTemplate;
            }
        }
    }
}
