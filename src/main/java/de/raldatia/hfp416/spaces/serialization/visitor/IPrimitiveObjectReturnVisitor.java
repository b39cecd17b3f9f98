/*
 * Declares a handler per supported value kind (null, boxed primitives, String, Collection, Map and
 * Object arrays), each mapping its argument to a result of type T without checked exceptions.
 */
package de.raldatia.hfp416.spaces.serialization.visitor;

import java.util.Collection;
import java.util.Map;

import javax.lang.model.type.NullType;

public interface IPrimitiveObjectReturnVisitor<T> {

	/**
	 * ObjectReturnVisitor routes null here, typed as NullType.
	 */
	public abstract T handle(NullType object);

	public abstract T handle(Byte object);

	public abstract T handle(Short object);

	public abstract T handle(Integer object);

	public abstract T handle(Long object);

	public abstract T handle(Float object);

	public abstract T handle(Double object);

	public abstract T handle(Boolean object);

	public abstract T handle(Character object);

	public abstract T handle(String object);

	public abstract T handle(Collection<?> object);

	public abstract T handle(Map<?, ?> object);
	
	public abstract T handle(Object[] object);

}
