/*
 * Declares a handler per supported value kind, from null and boxed primitives to String,
 * Collection, Map and Object arrays. Each handler turns its argument into a result of type T or
 * throws the checked exception E.
 */
package de.raldatia.hfp416.spaces.serialization.visitor;

import java.util.Collection;
import java.util.Map;

import javax.lang.model.type.NullType;

public interface IPrimitiveObjectReturnExceptionVisitor<T, E extends Exception> {

	/**
	 * ObjectReturnExceptionVisitor passes null here, and the NullType parameter only selects this
	 * overload.
	 */
	public abstract T handle(NullType object) throws E;

	public abstract T handle(Byte object) throws E;

	public abstract T handle(Short object) throws E;

	public abstract T handle(Integer object) throws E;

	public abstract T handle(Long object) throws E;

	public abstract T handle(Float object) throws E;

	public abstract T handle(Double object) throws E;

	public abstract T handle(Boolean object) throws E;

	public abstract T handle(Character object) throws E;

	public abstract T handle(String object) throws E;

	public abstract T handle(Collection<?> object) throws E;

	public abstract T handle(Map<?, ?> object) throws E;
	
	public abstract T handle(Object[] object) throws E;

}
