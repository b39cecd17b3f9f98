/*
 * Adds the four composite entry kinds to the result-returning primitive visitor contract. An
 * implementation therefore computes a value of type T for every entry kind, without declaring
 * checked exceptions.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryReturnVisitor;

public interface IEntryReturnVisitor<T> extends IPrimitiveEntryReturnVisitor<T> {

	T handle(ObjectEntry objectEntry);

	T handle(ReferenceEntry referenceEntry);

	T handle(CollectionEntry collectionEntry);

	T handle(MapEntry mapEntry);

}
