/*
 * Adds the four composite entry kinds to the void primitive visitor contract. An implementation
 * therefore reacts to every entry kind, returns nothing and declares no checked exceptions.
 */
package de.raldatia.hfp416.spaces.entry.visitor;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.visitor.IPrimitiveEntryVisitor;

public interface IEntryVisitor extends IPrimitiveEntryVisitor {

	void handle(ObjectEntry objectEntry);

	void handle(ReferenceEntry referenceEntry);

	void handle(CollectionEntry collectionEntry);

	void handle(MapEntry mapEntry);

}
