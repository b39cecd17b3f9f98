/*
 * Holds key/value pairs of child entries as a read-only map that keeps the insertion order of the
 * map passed in. Each accept hands the entry to the matching visitor overload.
 */
package de.raldatia.hfp416.spaces.entry;

import de.raldatia.hfp416.spaces.entry.visitor.IEntryExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnExceptionVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryReturnVisitor;
import de.raldatia.hfp416.spaces.entry.visitor.IEntryVisitor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapEntry extends Entry {
	private final Map<Entry, Entry> map;

	/**
	 * The map is copied into a new LinkedHashMap before wrapping. The caller's map can then change
	 * without affecting this entry, and the order of the pairs is kept.
	 */
	public MapEntry(final String name, final String namespace, final LinkedHashMap<Entry, Entry> map) {
		super(name, namespace);
		this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
	}

	public Map<Entry, Entry> getMap() {
		return map;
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
