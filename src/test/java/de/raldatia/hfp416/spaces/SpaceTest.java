/*
 * Drives the space through its public calls, write, read and take, as a caller would, and checks
 * the results, the entry handles and the ids. Each test uses its own TheSpace, and the single
 * caller thread runs a read or take that blocks while the test thread writes. FOREVER gives an
 * entry or a wait no end. NOW turns a read or take into a try that either returns a stored match
 * or throws FutureReturnrequestAbortedException at once. Several tests repeat a timed call
 * hundreds or thousands of times so that the timing edges get hit.
 */
package de.raldatia.hfp416.spaces;

import static de.raldatia.hfp416.spaces.TestObjects.NAMESPACE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.raldatia.hfp416.spaces.TestObjects.Everything;
import de.raldatia.hfp416.spaces.TestObjects.Item;
import de.raldatia.hfp416.spaces.exception.DuplicateAttributeNameException;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.remoteentry.RemoteEntry;
import de.raldatia.hfp416.spaces.remoteentry.info.DeadBcTakenEntryInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.DeadBcTimeoutEntryInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.LivingEntryInfo;
import de.raldatia.hfp416.spaces.serialization.TemplateFactory;
import de.raldatia.hfp416.spaces.serialization.annotation.SpaceContract;
import de.raldatia.hfp416.spaces.serialization.annotation.SpaceContractMember;
import de.raldatia.hfp416.spaces.template.NullTemplate;
import de.raldatia.hfp416.spaces.template.NumberInterval;
import de.raldatia.hfp416.spaces.template.ObjectTemplate;
import de.raldatia.hfp416.spaces.template.RegularExpressionTemplate;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timespan.ConcreteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.InfiniteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.util.future.FutureReturnrequestAbortedException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The jobs of the library, called through TheSpace as a caller calls them.
 */
class SpaceTest {

	/**
	 * An entry written with this span lives until it is taken, and a read or take given it waits
	 * until a match arrives.
	 */
	private static final Timespan FOREVER = new InfiniteTimespan();
	/**
	 * A zero span makes a read or take a try: a stored match or an immediate
	 * FutureReturnrequestAbortedException.
	 */
	private static final Timespan NOW = new ConcreteTimespan(Duration.ZERO);

	private final TheSpace space = new TheSpace();
	/**
	 * Runs a blocking read or take in the background so that the test thread is free to write the
	 * match.
	 */
	private final ExecutorService caller = Executors.newSingleThreadExecutor();

	private static ConcreteTimespan millis(long millis) {
		return new ConcreteTimespan(Duration.ofMillis(millis));
	}

	// Job 1: write

	@Test
	void everyKindOfValueSurvivesAWriteAndARead() throws Exception {
		Everything original = new Everything();
		this.space.write(original, FOREVER);
		// The template names the class by its nested name and uses the package as namespace, the
		// form every ObjectTemplate in these tests uses.
		TestObjects.assertEverything(original, this.space.read(new ObjectTemplate("TestObjects$Everything", NAMESPACE), NOW));

		// A written null is stored as an entry of its own, which only a NullTemplate matches.
		this.space.write(null, FOREVER);
		assertNull(this.space.take(new NullTemplate(), NOW));
	}

	static class Labelled {
		@SpaceContractMember(name = "label")
		String title;
	}

	static class Parcel {
		String content;
	}

	/**
	 * Shipment is written under Parcel's contract name, so reading by that name builds a Parcel,
	 * and its field content is filled from Shipment's field of the same name.
	 */
	@SpaceContract(name = "SpaceTest$Parcel")
	static class Shipment {
		String content = "books";
	}

	@Test
	void contractNamesNameTheEntryAndItsAttributes() throws Exception {
		Labelled labelled = new Labelled();
		labelled.title = "hello";
		this.space.write(labelled, FOREVER);
		ObjectTemplate byLabel = new ObjectTemplate("SpaceTest$Labelled", NAMESPACE);
		// The attribute is addressed by its contract name "label", not by the field name title.
		byLabel.addTemplate("label", new RegularExpressionTemplate("hello"));
		assertEquals("hello", ((Labelled) this.space.read(byLabel, NOW)).title);

		this.space.write(new Shipment(), FOREVER);
		Object read = this.space.read(new ObjectTemplate("SpaceTest$Parcel", NAMESPACE), NOW);
		assertEquals("books", ((Parcel) read).content);
	}

	static class Base {
		String id;
	}

	static class Derived extends Base {
		String id;
	}

	@Test
	void aFieldNameTwiceAlongTheInheritanceIsRefusedBeforeAnythingIsQueued() throws Exception {
		// Base and Derived both declare id, so serializing Derived meets the name twice and write
		// throws before it stores anything.
		assertThrows(DuplicateAttributeNameException.class, () -> this.space.write(new Derived(), FOREVER));
		// The try-read finds no Derived, which shows that the refused write left nothing behind.
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.read(new ObjectTemplate("SpaceTest$Derived", NAMESPACE), NOW));
	}

	// Job 2: read

	@Test
	void readReturnsACopyOfTheFirstMatchAndLeavesIt() throws Exception {
		Item first = new Item("apple", 1);
		this.space.write(first, FOREVER);
		this.space.write(new Item("apple", 2), FOREVER);
		ObjectTemplate apples = new ObjectTemplate("TestObjects$Item", NAMESPACE);

		// A match is already stored, so even the endless span returns at once, with a copy of the
		// first apple written.
		Item read = (Item) this.space.read(apples, FOREVER);
		assertNotSame(first, read);
		assertEquals(1, read.amount);
		// The second read again gets amount 1, so the earlier read left the entry in place.
		assertEquals(1, ((Item) this.space.read(apples, NOW)).amount);
	}

	@Test
	void aWaitingReadIsAnsweredByALaterWrite() throws Exception {
		Future<Object> read = this.caller.submit(() -> this.space.read(new RegularExpressionTemplate("late"), FOREVER));
		// The pause gives the read time to be waiting before the write arrives, and the
		// five-second get keeps the test from hanging.
		Thread.sleep(100);
		this.space.write("late", FOREVER);
		assertEquals("late", read.get(5, TimeUnit.SECONDS));
	}

	@Test
	void aTryReadReturnsAStoredMatchOrThrowsAtOnce() throws Exception {
		this.space.write(5, FOREVER);
		// With both bounds at 5, only the stored 5 fits, while 6 to 9 finds nothing and the try
		// throws at once.
		assertEquals(5, this.space.read(new NumberInterval<Integer>(5, 5, Integer.class), NOW));
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.read(new NumberInterval<Integer>(6, 9, Integer.class), NOW));
	}

	// Job 3: take

	@Test
	void anEntryIsTakenOnceOnly() throws Exception {
		this.space.write("once", FOREVER);
		assertEquals("once", this.space.take(new RegularExpressionTemplate("once"), NOW));
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.take(new RegularExpressionTemplate("once"), NOW));
	}

	@Test
	void aWaitingTakeReceivesALaterWriteWhichIsNotStored() throws Exception {
		Future<Object> take = this.caller.submit(() -> this.space.take(new RegularExpressionTemplate("late"), FOREVER));
		Thread.sleep(100);
		// The waiting take consumes the entry straight away, so its handle already says taken and
		// the following try-read finds nothing stored.
		RemoteEntry written = this.space.write("late", FOREVER);
		assertEquals("late", take.get(5, TimeUnit.SECONDS));
		assertInstanceOf(DeadBcTakenEntryInfo.class, written.getMetaInfo().getEntryInfo());
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.read(new RegularExpressionTemplate("late"), NOW));
	}

	// Job 4: entry handle and lifetime

	@Test
	void theHandleTellsLivingReadCountAndTaken() throws Exception {
		RemoteEntry entry = this.space.write("kept", FOREVER);
		// Two reads with different patterns each hit the same entry and each count once.
		this.space.read(new RegularExpressionTemplate("kept"), NOW);
		this.space.read(new RegularExpressionTemplate("k.*"), NOW);
		EntryMetaInfo living = entry.getMetaInfo();
		assertInstanceOf(LivingEntryInfo.class, living.getEntryInfo());
		assertEquals(2, living.getReadCount());

		this.space.take(new RegularExpressionTemplate("kept"), NOW);
		EntryMetaInfo taken = entry.getMetaInfo();
		assertInstanceOf(DeadBcTakenEntryInfo.class, taken.getEntryInfo());
		// The count rises from 2 to 3 because the take is counted as a read as well.
		assertEquals(3, taken.getReadCount());
	}

	@Test
	void anExpiredEntryIsNeverReturnedAndItsHandleTellsTimeout() throws Exception {
		// The entry lives 50 ms and the sleep lasts 100 ms, so by the read it has run out and its
		// handle says timeout.
		RemoteEntry entry = this.space.write("short", millis(50));
		Thread.sleep(100);
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.read(new RegularExpressionTemplate("short"), NOW));
		assertInstanceOf(DeadBcTimeoutEntryInfo.class, entry.getMetaInfo().getEntryInfo());
	}

	// Job 6: template from an example

	@Test
	void aTemplateFromAnExampleMatchesAnEqualObjectOnly() throws Exception {
		this.space.write(new Item("pear", 7), FOREVER);
		this.space.write(new Item("pear", 8), FOREVER);
		// The example template asks for amount 8, so it passes over the pear with amount 7 that
		// was written first.
		Object taken = this.space.take(new TemplateFactory().createTemplate(new Item("pear", 8)), NOW);
		assertEquals(8, ((Item) taken).amount);
	}

	@Test
	void aTemplateFromAnExampleMatchesStringsAndCharactersAsTheVeryText() throws Exception {
		TemplateFactory factory = new TemplateFactory();
		this.space.write(new Item("price (EUR)", 1), FOREVER);
		this.space.write(new Item("a[b", 1), FOREVER);
		this.space.write(new Item("axb", 1), FOREVER);
		this.space.write('x', FOREVER);
		// The parenthesis and the bracket are matched as plain characters, not as regular
		// expression syntax.
		assertEquals("price (EUR)", ((Item) this.space.take(factory.createTemplate(new Item("price (EUR)", 1)), NOW)).name);
		assertEquals("a[b", ((Item) this.space.take(factory.createTemplate(new Item("a[b", 1)), NOW)).name);
		// "a.b" does not take "axb", because the dot must match a dot; in the same way the
		// character '.' does not read the stored 'x'.
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.take(factory.createTemplate(new Item("a.b", 1)), NOW));
		assertThrows(FutureReturnrequestAbortedException.class, () -> this.space.read(factory.createTemplate('.'), NOW));
		assertEquals('x', this.space.read(factory.createTemplate('x'), NOW));
	}

	@Test
	void aTemplateFromAnExampleUsesTheContractNames() throws Exception {
		Labelled hello = new Labelled();
		hello.title = "hello";
		Labelled other = new Labelled();
		other.title = "other";
		// other is written first, so a template that ignored the label would take other instead of
		// hello.
		this.space.write(other, FOREVER);
		this.space.write(hello, FOREVER);
		Template byHello = new TemplateFactory().createTemplate(hello);
		assertEquals("hello", ((Labelled) this.space.take(byHello, NOW)).title);
		// hello is gone after the take, and other's label does not match, so the second try
		// throws.
		assertThrows(FutureReturnrequestAbortedException.class, () -> this.space.take(byHello, NOW));

		this.space.write(new Shipment(), FOREVER);
		Object taken = this.space.take(new TemplateFactory().createTemplate(new Shipment()), NOW);
		assertEquals("books", ((Parcel) taken).content);
	}

	static class Tree {
		String id;
		Tree parent;
		List<Tree> kids = new ArrayList<>();
		Map<String, Tree> byId = new HashMap<>();
	}

	/**
	 * Builds a root whose kid points back to it as parent and whose map holds the root under
	 * "self", which makes two cycles, one through a list and one through a map.
	 */
	private static Tree rootWithOneKid() {
		Tree root = new Tree();
		root.id = "root";
		Tree kid = new Tree();
		kid.id = "kid";
		kid.parent = root;
		root.kids.add(kid);
		root.byId.put("self", root);
		return root;
	}

	@Test
	void aCycleThroughAListAndAMapEndsWhenMatched() throws Exception {
		this.space.write(rootWithOneKid(), FOREVER);
		Tree taken = (Tree) this.space.take(new TemplateFactory().createTemplate(rootWithOneKid()), millis(1000));
		// The taken copy keeps both cycles, so the kid's parent and the map's "self" are the
		// copied root itself, not separate objects.
		assertSame(taken, taken.kids.get(0).parent);
		assertSame(taken, taken.byId.get("self"));
	}

	// Job 8: shared space and ids

	@Test
	void theSharedSpaceIsOneAndIdsNeverRepeat() throws Exception {
		assertSame(TheSpace.getTheInstance(), TheSpace.getTheInstance());

		// A new space starts its ids at 0 and counts up by one.
		assertEquals(0, this.space.getNextId());
		assertEquals(1, this.space.getNextId());
		Set<Long> ids = ConcurrentHashMap.newKeySet();
		ExecutorService threads = Executors.newFixedThreadPool(4);
		// Four threads draw 4000 ids at once, and the set of 4000 shows no two were equal.
		for (int i = 0; i < 4000; i++) {
			threads.execute(() -> ids.add(this.space.getNextId()));
		}
		threads.shutdown();
		threads.awaitTermination(10, TimeUnit.SECONDS);
		assertEquals(4000, ids.size());
		// 2 ids before the threads plus 4000 by them makes the next id 4002.
		assertEquals(4002, this.space.getNextId());
	}

	// Timeouts, try-reads and handles of taken entries

	@Test
	void aTimedReadOrTakeWithNoMatchEndsWhenItsSpanRunsOut() {
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.read(new RegularExpressionTemplate("zzz"), millis(200)));
		assertThrows(FutureReturnrequestAbortedException.class,
				() -> this.space.take(new RegularExpressionTemplate("zzz"), millis(200)));
	}

	@Test
	void aTakeThatRunsOutJustAsItsMatchIsWrittenLosesNothing() throws Exception {
		int taken = 0;
		for (int i = 0; i < 2000; i++) {
			String text = "race" + i;
			// Each round takes with a 1 ms span and a text of its own, so a late round can't take
			// an earlier round's stored entry.
			Future<Object> take = this.caller.submit(() -> this.space.take(new RegularExpressionTemplate(text), millis(1)));
			long start = System.nanoTime();
			// The spin lasts 500,000 ns plus i % 40 times 50,000 ns, that is 0.5 to 2.45 ms, e.g.
			// 1 ms at i = 10, so the write lands before, at or after the 1 ms take runs out.
			while (System.nanoTime() - start < 500_000 + i % 40 * 50_000) {
				Thread.onSpinWait();
			}
			this.space.write(text, FOREVER);
			try {
				// A take that ran out ends with its abort exception, and that text must then still
				// be stored.
				take.get();
				taken++;
			} catch (ExecutionException aborted) {
				assertInstanceOf(FutureReturnrequestAbortedException.class, aborted.getCause());
			}
		}
		// Each text was either taken or is still stored, and the space still answers.
		int stored = 0;
		try {
			while (true) {
				// Takes every stored race text one at a time, until the try finds none and throws.
				this.space.take(new RegularExpressionTemplate("race\\d+"), NOW);
				stored++;
			}
		} catch (FutureReturnrequestAbortedException none) {
			assertEquals(2000, taken + stored);
		}
	}

	@Test
	void manyTryReadsOfAStoredMatchAllReturnIt() throws Exception {
		this.space.write(5, FOREVER);
		NumberInterval<Integer> five = new NumberInterval<Integer>(5, 5, Integer.class);
		for (int i = 0; i < 2000; i++) {
			// Repeating the try-read, both with a zero span and with a 1 ms span, each of the 2000
			// times must find the stored 5, and it is still there for the final take.
			assertEquals(5, this.space.read(five, NOW));
			assertEquals(5, this.space.read(five, millis(1)));
		}
		assertEquals(5, this.space.take(five, NOW));
	}

	@Test
	void aHandleTellsTakenRightAfterTheTake() throws Exception {
		for (int i = 0; i < 200; i++) {
			// A new space each round, with 200 rounds, looks for the handle reporting anything but
			// taken as soon as the take has returned.
			TheSpace fresh = new TheSpace();
			RemoteEntry entry = fresh.write("e", FOREVER);
			assertEquals("e", fresh.take(new RegularExpressionTemplate("e"), FOREVER));
			assertInstanceOf(DeadBcTakenEntryInfo.class, entry.getMetaInfo().getEntryInfo());
		}
	}

	@Test
	void aSpaceStartsNoThreadThatKeepsTheProgramRunning() {
		// Threads alive before the space exists are left out, so only those the constructor
		// started are checked.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		new TheSpace();
		assertTrue(Thread.getAllStackTraces().keySet().stream().filter(thread -> !before.contains(thread))
				.allMatch(Thread::isDaemon));
	}
}
