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
	 * Unset names carry the same marker as SpaceContract, so both are recognised alike.
	 */
	public String name() default SpaceContract.SPACECONTRACT_NOT_SET_VALUE;
}
