/*
 * Holds an ordered, read-only list of child entries and records whether it stands for an array.
 * For arrays, the constructor appends "[]" to the simple name. getFullQualifiedName later strips
 * that suffix again to build the binary array form. Each of the four accept overloads hands the
 * entry to the matching handle overload of the visitor.
 */
package de.raldatia.hfp416.spaces.entry;

import de.raldatia.hfp416.spaces.entry.visitor.IEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryVisitor;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CollectionEntry extends Entry {
	private final List<Entry> collection;
	private final Boolean isArray;

	private static final String ARRAY_PREFIX = "[L";
	private static final String ARRAY_SUFFIX = ";";
	private static final String ARRAY_SIMPLENAMESUFFIX = "[]";

	/**
	 * The list is copied before it is wrapped, so later changes to the caller's LinkedList do not
	 * reach this entry. isArray must not be null: the ternary unboxes it and would throw
	 * NullPointerException.
	 */
	public CollectionEntry(final String name, final String namespace, final LinkedList<Entry> collection, final Boolean isArray) {
		super(isArray ? name + ARRAY_SIMPLENAMESUFFIX : name, namespace);
		this.collection = Collections.unmodifiableList(new LinkedList<>(collection));
		this.isArray = isArray;
	}

	public List<Entry> getCollection() {
		return collection;
	}

	public Boolean isArray() {
		return isArray;
	}

	private static final Integer ARRAY_SIMPLENAMESUFFIX_LENGTH = ARRAY_SIMPLENAMESUFFIX.length();
	/**
	 * Arrays are named in binary form, e.g. "[Lpkg.Name;" instead of "pkg.Name[]".
	 */
	@Override
	public String getFullQualifiedName() {
		String fullname = super.getFullQualifiedName();
		// The inherited name must end with the two-character suffix added in the constructor. For
		// a name "Foo[]", the substring drops "[]" before the prefix and suffix are added.
		if(isArray)
			return ARRAY_PREFIX + fullname.substring(0, fullname.length() - ARRAY_SIMPLENAMESUFFIX_LENGTH) + ARRAY_SUFFIX;
		return fullname;
	}

	@Override
	public void accept(final IEntryVisitor visitor) {
		visitor.handle(this);
	}

	@Override
	public <T> T accept(final IEntryReturnVisitor<T> visitor) {
		return visitor.handle(this);
	}

	@Override
	public <E extends Exception> void accept(final IEntryExceptionVisitor<E> visitor) throws E {
		visitor.handle(this);
	}

	@Override
	public <T, E extends Exception> T accept(final IEntryReturnExceptionVisitor<T, E> visitor) throws E {
		return visitor.handle(this);
	}
}
