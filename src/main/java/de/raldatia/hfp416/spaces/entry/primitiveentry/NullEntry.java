/*
 * Represents the null value as a primitive entry whose value type is NullType from
 * javax.lang.model. Its name and namespace come from that class, so they are "NullType" and
 * "javax.lang.model.type". getValue always returns null, and each accept calls the NullEntry
 * handle overload on the given primitive visitor.
 */
package de.raldatia.hfp416.spaces.entry.primitiveentry;

import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryVisitor;

import javax.lang.model.type.NullType;

public class NullEntry extends PrimitiveEntry<NullType> {
	private static final String NULL_NAME = NullType.class.getSimpleName();
	private static final String NULL_NAMESPACE = NullType.class.getPackage().getName();

	private static final String NULLENTRY_TOSTRING = "NullEntry [value=null]";
	/**
	 * Only gives getValue a typed null to return; no NullType instance is created here.
	 */
	private static final NullType VALUE = null;


	public NullEntry() {
		super(NullEntry.NULL_NAME, NullEntry.NULL_NAMESPACE);
	}


	@Override
	public NullType getValue() {
		return NullEntry.VALUE;
	}

	@Override
	public String toString() {
		return NullEntry.NULLENTRY_TOSTRING;
	}

	@Override
	public void accept(final IPrimitiveEntryVisitor visitor) {
		visitor.handle(this);
	}

	@Override
	public <T> T accept(final IPrimitiveEntryReturnVisitor<T> visitor) {
		return visitor.handle(this);
	}

	@Override
	public <E extends Exception> void accept(final IPrimitiveEntryExceptionVisitor<E> visitor) throws E {
		visitor.handle(this);
	}

	@Override
	public <T, E extends Exception> T accept(final IPrimitiveEntryReturnExceptionVisitor<T, E> visitor) throws E {
		return visitor.handle(this);
	}
}
