/*
 * Routes a value of unknown static type to the typed handler for its runtime kind and returns that
 * handler's T result. Values of no listed kind, such as a primitive int[] array, go to elseHandle,
 * and exceptions of type E pass through.
 */
package de.raldatia.hfp416.spaces.serialization.visitor;

import java.util.Collection;
import java.util.Map;

import javax.lang.model.type.NullType;

public abstract class ObjectReturnExceptionVisitor<T, E extends Exception>
		implements IPrimitiveObjectReturnExceptionVisitor<T, E> {

	@SuppressWarnings("unchecked")
	public T handle(Object object) throws E {
		// Checked before any instanceof test, since instanceof is false for null; the result of
		// handle(NullType) is returned.
		if (object == null) {
			return this.handle((NullType) null);
		} else if (object instanceof Byte) {
			return this.handle((Byte) object);
		} else if (object instanceof Short) {
			return this.handle((Short) object);
		} else if (object instanceof Integer) {
			return this.handle((Integer) object);
		} else if (object instanceof Long) {
			return this.handle((Long) object);
		} else if (object instanceof Float) {
			return this.handle((Float) object);
		} else if (object instanceof Double) {
			return this.handle((Double) object);
		} else if (object instanceof Boolean) {
			return this.handle((Boolean) object);
		} else if (object instanceof Character) {
			return this.handle((Character) object);
		} else if (object instanceof String) {
			return this.handle((String) object);
		} else if (object instanceof Collection<?>) {
			return this.handle((Collection<?>) object);
		} else if (object instanceof Map<?, ?>) {
			// A Map that is also a Collection never reaches this branch.
			return this.handle((Map<?,?>) object);
		} else if (object instanceof Object[]) {
			return this.handle((Object[]) object);
		} else {
			return this.elseHandle(object);
		}
	}

	public abstract T elseHandle(Object object) throws E;

}
