/*
 * Declares a void handler per supported value kind (null, boxed primitives, String, Collection,
 * Map and Object arrays), so an implementation acts on a value by side effects only, with no
 * checked exceptions.
 */
package de.raldatia.hfp416.spaces.serialization.visitor;

import java.util.Collection;
import java.util.Map;

import javax.lang.model.type.NullType;

public interface IPrimitiveObjectVisitor {

	/**
	 * ObjectVisitor sends null here, cast to NullType.
	 */
	public abstract void handle(NullType object);

	public abstract void handle(Byte object);

	public abstract void handle(Short object);

	public abstract void handle(Integer object);

	public abstract void handle(Long object);

	public abstract void handle(Float object);

	public abstract void handle(Double object);

	public abstract void handle(Boolean object);

	public abstract void handle(Character object);

	public abstract void handle(String object);

	public abstract void handle(Collection<?> object);

	public abstract void handle(Map<?, ?> object);
	
	public abstract void handle(Object[] object);

}
