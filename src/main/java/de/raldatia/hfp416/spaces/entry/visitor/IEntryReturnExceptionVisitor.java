/*
 * Extends the throwing, result-returning primitive visitor contract with the four composite entry
 * kinds. One implementation therefore produces a value of type T for any entry and may throw the
 * checked type E from any overload.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnExceptionVisitor;

public interface IEntryReturnExceptionVisitor<T, E extends Exception>
		extends IPrimitiveEntryReturnExceptionVisitor<T, E> {

	T handle(ObjectEntry objectEntry) throws E;

	T handle(ReferenceEntry referenceEntry) throws E;

	T handle(CollectionEntry collectionEntry) throws E;

	T handle(MapEntry mapEntry) throws E;

}
