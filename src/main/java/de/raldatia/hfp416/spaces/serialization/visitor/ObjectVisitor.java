/*
 * Dispatches a value to the void typed handler for its runtime class, for visitors that only act
 * by side effects. Subclasses implement every typed handler plus elseHandle.
 */
package de.raldatia.hfp416.spaces.serialization.visitor;

import java.util.Collection;
import java.util.Map;

import javax.lang.model.type.NullType;

public abstract class ObjectVisitor implements IPrimitiveObjectVisitor {

	@SuppressWarnings("unchecked")
	public void handle(Object object){
		// Tested first, since instanceof rejects null; the NullType cast picks the null overload.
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
			this.handle((Collection<?>) object);
		} else if (object instanceof Map<?, ?>) {
			this.handle((Map<?,?>) object);
		} else if (object instanceof Object[]) {
			this.handle((Object[]) object);
		} else {
			// Takes whatever matched no branch, for example a char[] (which is not an Object[]) or
			// any class outside the listed types.
			this.elseHandle(object);
		}
	}

	public abstract void elseHandle(Object object);

}
