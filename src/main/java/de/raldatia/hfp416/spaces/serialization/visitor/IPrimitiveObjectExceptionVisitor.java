/*
 * Declares one handler per kind of value: null, the six boxed numeric types, Boolean, Character,
 * String, Collection, Map and Object arrays. Each handler may throw the checked exception E.
 */
package de.raldatia.hfp416.spaces.serialization.visitor;

import java.util.Collection;
import java.util.Map;

import javax.lang.model.type.NullType;

public interface IPrimitiveObjectExceptionVisitor<E extends Exception> {

	/**
	 * Receives null as a reference cast to NullType, because a bare null could not select one
	 * overload.
	 */
	public abstract void handle(NullType object) throws E;

	public abstract void handle(Byte object) throws E;

	public abstract void handle(Short object) throws E;

	public abstract void handle(Integer object) throws E;

	public abstract void handle(Long object) throws E;

	public abstract void handle(Float object) throws E;

	public abstract void handle(Double object) throws E;

	public abstract void handle(Boolean object) throws E;

	public abstract void handle(Character object) throws E;

	public abstract void handle(String object) throws E;

	public abstract void handle(Collection<?> object) throws E;

	public abstract void handle(Map<?, ?> object) throws E;
	
	public abstract void handle(Object[] object) throws E;

}
