/*
 * Extends the throwing primitive visitor contract with the four composite entry kinds. A single
 * implementation therefore covers every entry kind and may throw the checked type E from any
 * handle overload.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryExceptionVisitor;

public interface IEntryExceptionVisitor<E extends Exception> extends IPrimitiveEntryExceptionVisitor<E> {

	void handle(ObjectEntry objectEntry) throws E;

	void handle(ReferenceEntry referenceEntry) throws E;

	void handle(CollectionEntry collectionEntry) throws E;

	void handle(MapEntry mapEntry) throws E;

}
