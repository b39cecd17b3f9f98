/*
 * Checks the serializer in both directions and its use inside a space. An Everything object must
 * survive a round trip as judged by TestObjects.assertEverything. Hand-built entries naming a
 * missing class, an unknown attribute or an attribute of the wrong kind must each raise the
 * expected deserialization exception. A space built with a subclassed serializer must route its
 * writes through it.
 */
package de.raldatia.hfp416.spaces;

import static de.raldatia.hfp416.spaces.TestObjects.NAMESPACE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.raldatia.hfp416.spaces.TestObjects.Everything;
import de.raldatia.hfp416.spaces.TestObjects.Item;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.IntegerEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.StringEntry;
import de.raldatia.hfp416.spaces.exception.DuplicateAttributeNameException;
import de.raldatia.hfp416.spaces.exception.deserialization.CastException;
import de.raldatia.hfp416.spaces.exception.deserialization.ClassNotFoundException;
import de.raldatia.hfp416.spaces.exception.deserialization.NoSuchFieldsException;
import de.raldatia.hfp416.spaces.serialization.SpaceSerializer;
import de.raldatia.hfp416.spaces.time.timespan.InfiniteTimespan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The serializer on its own, and in a space that is given one.
 */
class SpaceSerializerTest {

	/**
	 * JUnit Jupiter creates a fresh test instance for each test method by default, so every test
	 * gets its own serializer.
	 */
	private final SpaceSerializer serializer = new SpaceSerializer();

	@Test
	void everyKindOfValueRoundTrips() throws Exception {
		Everything original = new Everything();
		TestObjects.assertEverything(original, this.serializer.deserialize(this.serializer.serialize(original)));
	}

	@Test
	void entriesThatDoNotFitTheirClassAreRefused() {
		assertThrows(ClassNotFoundException.class,
				() -> this.serializer.deserialize(new ObjectEntry("Missing", NAMESPACE, Map.of())));
		// The entry names the Item test class but supplies an attribute called weight, for which
		// NoSuchFieldsException is expected.
		assertThrows(NoSuchFieldsException.class, () -> this.serializer.deserialize(
				new ObjectEntry("TestObjects$Item", NAMESPACE, Map.<String, Entry>of("weight", new IntegerEntry(3)))));
		// Here the attribute is amount but holds a StringEntry of "3", for which CastException is
		// expected.
		assertThrows(CastException.class, () -> this.serializer.deserialize(
				new ObjectEntry("TestObjects$Item", NAMESPACE, Map.<String, Entry>of("amount", new StringEntry("3")))));
	}

	@Test
	void aSpaceUsesTheSerializerItIsGiven() throws Exception {
		List<Object> serialized = new ArrayList<>();
		TheSpace space = new TheSpace(new SpaceSerializer() {
			@Override
			public Entry serialize(Object object) throws DuplicateAttributeNameException {
				serialized.add(object);
				// Delegating to the real serializer keeps the write storing a proper entry; the
				// override only records its argument.
				return super.serialize(object);
			}
		});
		Item item = new Item("fig", 1);
		space.write(item, new InfiniteTimespan());
		// A single element equal to the item shows that write passed the object to the given
		// serializer exactly once.
		assertEquals(List.of(item), serialized);
	}
}
