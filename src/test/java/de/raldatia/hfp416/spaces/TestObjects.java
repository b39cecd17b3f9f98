/*
 * Holds the classes the tests write into a space and the check that a copy read back kept every
 * value. Everything has one field for each kind of value, including shared references and cycles,
 * and assertEverything compares a read copy field by field, and checks by identity that the shared
 * references and the cycle are rebuilt in the copy.
 */
package de.raldatia.hfp416.spaces;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classes the tests write into a space, and the check that a copy of them kept every value.
 */
final class TestObjects {

	/**
	 * Equals this package's name, the namespace the tests give every ObjectTemplate for these
	 * classes.
	 */
	static final String NAMESPACE = "de.raldatia.hfp416.spaces";

	private TestObjects() {
	}

	static class Item {
		String name;
		int amount;

		Item() {
		}

		Item(String name, int amount) {
			this.name = name;
			this.amount = amount;
		}
	}

	static class Node {
		int value;
		Node next;
	}

	enum Color {
		RED, GREEN
	}

	/**
	 * One field of each kind of value the serializer handles.
	 */
	static class Everything {
		Object nothing;
		byte tiny = 1;
		short small = 2;
		int count = 3;
		long big = 4L;
		float share = 0.5f;
		double ratio = 0.25;
		boolean flag = true;
		char letter = 'x';
		Integer boxed = 42;
		Character boxedLetter = 'y';
		String text = "text";
		ArrayList<String> list = new ArrayList<>(List.of("a", "b"));
		HashMap<String, Integer> map = new HashMap<>(Map.of("one", 1, "two", 2));
		String[] array = { "c", "d" };
		Item nested = new Item("pear", 7);
		/**
		 * Points to the same Item as nested, so the copy has to keep one shared object rather than
		 * two.
		 */
		Item sameAgain = this.nested;
		/**
		 * A cycle back to the object itself.
		 */
		Everything self = this;
		Inner inner = new Inner();
		Color color = Color.GREEN;

		/**
		 * Inner is not static, so each Inner holds a hidden reference to its enclosing Everything.
		 */
		class Inner {
			String label = "inner";
		}
	}

	/**
	 * Takes the read result as Object and casts it, so a wrong type fails with a
	 * ClassCastException.
	 */
	static void assertEverything(Everything original, Object read) {
		Everything copy = (Everything) read;
		assertNotSame(original, copy);
		assertNull(copy.nothing);
		assertEquals(1, copy.tiny);
		assertEquals(2, copy.small);
		assertEquals(3, copy.count);
		assertEquals(4L, copy.big);
		assertEquals(0.5f, copy.share);
		assertEquals(0.25, copy.ratio);
		assertEquals(true, copy.flag);
		assertEquals('x', copy.letter);
		assertEquals(42, copy.boxed);
		assertEquals('y', copy.boxedLetter);
		assertEquals("text", copy.text);
		assertEquals(List.of("a", "b"), copy.list);
		assertEquals(Map.of("one", 1, "two", 2), copy.map);
		assertArrayEquals(new String[] { "c", "d" }, copy.array);
		assertEquals("pear", copy.nested.name);
		assertEquals(7, copy.nested.amount);
		// Identity checks prove that shared references and the cycle are rebuilt within the copy,
		// not only equal values.
		assertSame(copy.nested, copy.sameAgain);
		assertSame(copy, copy.self);
		assertEquals("inner", copy.inner.label);
		assertSame(Color.GREEN, copy.color);
	}
}
