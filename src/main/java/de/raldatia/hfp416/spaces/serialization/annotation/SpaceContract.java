package de.raldatia.hfp416.spaces.serialization.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-Annotation
 * Kennzeichnet einen Typ als Contract mit optionalem Namen und Namensraum.
 * Nicht gesetzte Werte stehen auf SPACECONTRACT_NOT_SET_VALUE.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpaceContract {
	/**
	 * Marker for "not set": annotation attributes cannot default to null, so readers compare
	 * against this string instead.
	 */
	public final static String SPACECONTRACT_NOT_SET_VALUE = "0null0";

	public String name() default SPACECONTRACT_NOT_SET_VALUE;

	public String namespace() default SPACECONTRACT_NOT_SET_VALUE;
}
