/*
 * Routes a value of unknown static type to the typed handler for its runtime kind. Subclasses
 * implement thirteen typed handlers plus elseHandle for anything else, and any exception E thrown
 * by a handler passes through.
 */
package de.raldatia.hfp416.spaces.serialization.visitor;

import java.util.Collection;
import java.util.Map;

import javax.lang.model.type.NullType;

public abstract class ObjectExceptionVisitor<E extends Exception> implements
		IPrimitiveObjectExceptionVisitor<E> {

	@SuppressWarnings("unchecked")
	public void handle(Object object) throws E {
		// Null comes first because instanceof never matches it, and the NullType cast only picks
		// that overload.
		if (object == null) {
			this.handle((NullType) null);
		} else if (object instanceof Byte) {
			this.handle((Byte) object);
		} else if (object instanceof Short) {
			this.handle((Short) object);
		} else if (object instanceof Integer) {
			this.handle((Integer) object);
		} else if (object instanceof Long) {
			this.handle((Long) object);
		} else if (object instanceof Float) {
			this.handle((Float) object);
		} else if (object instanceof Double) {
			this.handle((Double) object);
		} else if (object instanceof Boolean) {
			this.handle((Boolean) object);
		} else if (object instanceof Character) {
			this.handle((Character) object);
		} else if (object instanceof String) {
			this.handle((String) object);
		} else if (object instanceof Collection<?>) {
			// An object that implements both Collection and Map lands here, because Collection is
			// tested first.
			this.handle((Collection<?>) object);
		} else if (object instanceof Map<?, ?>) {
			this.handle((Map<?,?>) object);
		} else if (object instanceof Object[]) {
			this.handle((Object[]) object);
		} else {
			this.elseHandle(object);
		}
	}

	public abstract void elseHandle(Object object) throws E;

}
