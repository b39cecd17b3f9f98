/*
 * Checks each kind of template by calling its match on entries built by SpaceSerializer, without
 * going through a space, with one test that composes templates inside a real space. The helper
 * entry serializes a value as the space stores it, and items gives a fresh template for
 * TestObjects$Item. The tests cover object, number interval, regular expression, null, true and
 * false, or, not and map templates, and templates that TemplateFactory builds from objects with
 * cycles.
 */
package de.raldatia.hfp416.spaces;

import static de.raldatia.hfp416.spaces.TestObjects.NAMESPACE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.raldatia.hfp416.spaces.TestObjects.Everything;
import de.raldatia.hfp416.spaces.TestObjects.Item;
import de.raldatia.hfp416.spaces.TestObjects.Node;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.serialization.SpaceSerializer;
import de.raldatia.hfp416.spaces.serialization.TemplateFactory;
import de.raldatia.hfp416.spaces.template.FalseTemplate;
import de.raldatia.hfp416.spaces.template.MapTemplate;
import de.raldatia.hfp416.spaces.template.NotTemplate;
import de.raldatia.hfp416.spaces.template.NullTemplate;
import de.raldatia.hfp416.spaces.template.NumberInterval;
import de.raldatia.hfp416.spaces.template.ObjectTemplate;
import de.raldatia.hfp416.spaces.template.OrTemplate;
import de.raldatia.hfp416.spaces.template.RegularExpressionTemplate;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.template.TrueTemplate;
import de.raldatia.hfp416.spaces.template.interval.Exclusive;
import de.raldatia.hfp416.spaces.template.interval.NumberIntervalBound;
import de.raldatia.hfp416.spaces.template.interval.UnlimitedLowerIntervalBound;
import de.raldatia.hfp416.spaces.time.timespan.ConcreteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.InfiniteTimespan;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules of each template, matched against entries as the space stores them.
 */
class TemplateTest {

	/**
	 * A new serializer is made per value, so no state carries over between entries.
	 */
	private static Entry entry(Object object) throws Exception {
		return new SpaceSerializer().serialize(object);
	}

	private static ObjectTemplate items() {
		return new ObjectTemplate("TestObjects$Item", NAMESPACE);
	}

	@Test
	void aComposedTemplateSelectsInTheSpace() throws Exception {
		TheSpace space = new TheSpace();
		space.write(new Item("plum", 2), new InfiniteTimespan());
		space.write(new Item("pear", 9), new InfiniteTimespan());
		ObjectTemplate template = items();
		// The negation rules out plum, so the read returns the pear even though plum was written
		// first.
		template.addTemplate("name", new NotTemplate(new RegularExpressionTemplate("plum")));
		Object read = space.read(template, new ConcreteTimespan(Duration.ZERO));
		assertEquals("pear", ((Item) read).name);
	}

	@Test
	void objectTemplateChecksClassNameNamespaceAndEachNamedAttribute() throws Exception {
		Entry pear = entry(new Item("pear", 7));
		assertTrue(items().match(pear));
		// The namespace and the class name must both agree: "other" and Node each fail alone.
		assertFalse(new ObjectTemplate("TestObjects$Item", "other").match(pear));
		assertFalse(new ObjectTemplate("TestObjects$Node", NAMESPACE).match(pear));

		ObjectTemplate seven = items();
		seven.addTemplate("amount", new NumberInterval<Integer>(7, 7, Integer.class));
		assertTrue(seven.match(pear));
		// Every attribute template must match, so adding the apple name makes the template that
		// matched before fail.
		seven.addTemplate("name", new RegularExpressionTemplate("apple"));
		assertFalse(seven.match(pear));

		ObjectTemplate weighed = items();
		// Item has no attribute "weight", and a NullTemplate for it does not count that as null.
		weighed.addTemplate("weight", new NullTemplate());
		assertFalse(weighed.match(pear));
	}

	@Test
	void numberIntervalChecksTypeAndBounds() throws Exception {
		// Bounds given as plain numbers include their ends, so 1 and 5 match, while 3L fails
		// because it is a Long, not an Integer.
		NumberInterval<Integer> closed = new NumberInterval<Integer>(1, 5, Integer.class);
		assertTrue(closed.match(entry(1)));
		assertTrue(closed.match(entry(5)));
		assertFalse(closed.match(entry(6)));
		assertFalse(closed.match(entry(3L)));

		// Exclusive bounds leave out both ends, so of 1, 3 and 5 only 3 fits.
		NumberInterval<Integer> open = new NumberInterval<Integer>(new NumberIntervalBound<Integer>(1, new Exclusive()),
				new NumberIntervalBound<Integer>(5, new Exclusive()), Integer.class);
		assertFalse(open.match(entry(1)));
		assertTrue(open.match(entry(3)));
		assertFalse(open.match(entry(5)));

		// With no lower bound even Long.MIN_VALUE fits, while the upper bound 0 keeps 1 out.
		NumberInterval<Long> upToZero = new NumberInterval<Long>(new UnlimitedLowerIntervalBound<Long>(),
				new NumberIntervalBound<Long>(0L), Long.class);
		assertTrue(upToZero.match(entry(Long.MIN_VALUE)));
		assertFalse(upToZero.match(entry(1L)));

		// A lower bound above the upper bound is refused when the interval is built.
		assertThrows(IllegalArgumentException.class, () -> new NumberInterval<Integer>(5, 3, Integer.class));
	}

	@Test
	void regularExpressionMatchesWholeStringsAndCharacters() throws Exception {
		// The pattern has to match the whole text: "ab" fits, "abc" does not, the character 'a' is
		// tried as a one-letter text, and a number never matches.
		RegularExpressionTemplate ab = new RegularExpressionTemplate("ab?");
		assertTrue(ab.match(entry("ab")));
		assertFalse(ab.match(entry("abc")));
		assertTrue(ab.match(entry('a')));
		assertFalse(ab.match(entry(1)));
	}

	@Test
	void nullTrueAndFalseTemplatesMatchOnlyTheirValue() throws Exception {
		// An empty string is not null, and the text "true" is not the boolean true.
		assertTrue(new NullTemplate().match(entry(null)));
		assertFalse(new NullTemplate().match(entry("")));
		assertTrue(new TrueTemplate().match(entry(true)));
		assertFalse(new TrueTemplate().match(entry(false)));
		assertTrue(new FalseTemplate().match(entry(false)));
		assertFalse(new FalseTemplate().match(entry(true)));
		assertFalse(new TrueTemplate().match(entry("true")));
	}

	@Test
	void orTemplateNeedsOneAlternativeAndForACollectionEachElement() throws Exception {
		OrTemplate aOrOne = new OrTemplate();
		aOrOne.add(new RegularExpressionTemplate("a"));
		aOrOne.add(new NumberInterval<Integer>(1, 1, Integer.class));
		assertTrue(aOrOne.match(entry("a")));
		assertTrue(aOrOne.match(entry(1)));
		assertFalse(aOrOne.match(entry("b")));
		// For a list each element must fit some alternative: "a", 1 and "a" all fit, but "b" in
		// the second list fits neither.
		assertTrue(aOrOne.match(entry(new ArrayList<Object>(List.of("a", 1, "a")))));
		assertFalse(aOrOne.match(entry(new ArrayList<Object>(List.of("a", "b")))));
	}

	@Test
	void notTemplateInvertsTheWholeMatch() throws Exception {
		NotTemplate notA = new NotTemplate(new RegularExpressionTemplate("a"));
		assertFalse(notA.match(entry("a")));
		assertTrue(notA.match(entry("b")));
		assertTrue(notA.match(entry(1)));

		// nested and sameAgain are one Item: the pear fails as an apple under the negation, and
		// must fail again where the apple is asked for.
		ObjectTemplate apple = items();
		apple.addTemplate("name", new RegularExpressionTemplate("apple"));
		// LinkedHashMap keeps insertion order, so "nested" is put before "sameAgain".
		Map<String, Template> attributes = new LinkedHashMap<>();
		attributes.put("nested", new NotTemplate(apple));
		attributes.put("sameAgain", apple);
		assertFalse(new ObjectTemplate("TestObjects$Everything", NAMESPACE, attributes).match(entry(new Everything())));
	}

	@Test
	void mapTemplateNeedsEachPairToFitSomeTemplatePair() throws Exception {
		Map<Template, Template> pairs = new HashMap<>();
		pairs.put(new RegularExpressionTemplate("a|b"), new NumberInterval<Integer>(1, 2, Integer.class));
		// A pair fits when its key matches "a|b" and its value lies in 1 to 2, and every pair must
		// fit: "c" fails the key and 3 fails the value.
		MapTemplate template = new MapTemplate("HashMap", "java.util", pairs);
		assertTrue(template.match(entry(new HashMap<>(Map.of("a", 1, "b", 2)))));
		assertFalse(template.match(entry(new HashMap<>(Map.of("a", 1, "c", 2)))));
		assertFalse(template.match(entry(new HashMap<>(Map.of("a", 3)))));
	}

	@Test
	void referenceTemplatesEndCycles() throws Exception {
		// node points to itself, other does the same with another value, and pair loops through a
		// second node, all three with a cycle.
		Node node = new Node();
		node.value = 1;
		node.next = node;
		Node other = new Node();
		other.value = 2;
		other.next = other;
		Node pair = new Node();
		pair.value = 1;
		pair.next = new Node();
		pair.next.value = 1;
		pair.next.next = pair;

		Template template = new TemplateFactory().createTemplate(node);
		assertTrue(template.match(entry(node)));
		// other has the same shape as node but value 2, so the template from node refuses it.
		assertFalse(template.match(entry(other)));
		assertTrue(new TemplateFactory().createTemplate(pair).match(entry(pair)));
	}
}
