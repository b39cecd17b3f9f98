package de.raldatia.hfp416.spaces.serialization.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field-Annotation
 * Kennzeichnet ein Feld als Member eines Contracts mit optionalem Namen.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SpaceContractMember {
	/**
	 * Same literal as SpaceContract.SPACECONTRACT_NOT_SET_VALUE; if one changes, the other must
	 * change too, or unset names are no longer recognised.
	 */
	public String name() default "0null0";
}
