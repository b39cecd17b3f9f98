/*
 * Demonstrates a space end to end. Two items are written with no time limit. One is read back
 * through a template built by hand, and the other is taken through a template derived from an
 * equal example object. The write handles are then asked for their entry state and read count, and
 * a last read is bounded to 200 milliseconds.
 */
package example;

import de.raldatia.hfp416.spaces.TheSpace;
import de.raldatia.hfp416.spaces.remoteentry.EntryMetaInfo;
import de.raldatia.hfp416.spaces.remoteentry.RemoteEntry;
import de.raldatia.hfp416.spaces.serialization.TemplateFactory;
import de.raldatia.hfp416.spaces.template.NumberInterval;
import de.raldatia.hfp416.spaces.template.ObjectTemplate;
import de.raldatia.hfp416.spaces.template.RegularExpressionTemplate;
import de.raldatia.hfp416.spaces.time.timespan.ConcreteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.InfiniteTimespan;
import de.raldatia.hfp416.spaces.util.future.FutureReturnrequestAbortedException;

import java.time.Duration;

/**
 * Writes two items into a space, reads one by a hand-built template, takes the other by a template
 * made from an example object and shows what the handles tell.
 */
public class Example {

	static class Item {
		String name;
		int amount;

		Item() {
		}

		Item(String name, int amount) {
			this.name = name;
			this.amount = amount;
		}

		@Override
		public String toString() {
			return this.amount + " x " + this.name;
		}
	}

	public static void main(String[] args) throws Exception {
		TheSpace space = new TheSpace();
		RemoteEntry apples = space.write(new Item("apple", 3), new InfiniteTimespan());
		RemoteEntry pears = space.write(new Item("pear", 7), new InfiniteTimespan());

		// A template's name and namespace must equal the entry's, so the nested class is named
		// Example$Item in package example.
		ObjectTemplate fewItems = new ObjectTemplate("Example$Item", "example");
		// Only amount is constrained: 3 for the apples lies between 1 and 5, 7 for the pears does
		// not, so the read below yields the apples.
		fewItems.addTemplate("amount", new NumberInterval<Integer>(1, 5, Integer.class));
		System.out.println("read:   " + space.read(fewItems, new InfiniteTimespan()));

		// The factory turns an item equal to the pears into a template, so the pears are what this
		// take returns.
		Object taken = space.take(new TemplateFactory().createTemplate(new Item("pear", 7)), new InfiniteTimespan());
		System.out.println("took:   " + taken);

		EntryMetaInfo applesInfo = apples.getMetaInfo();
		System.out.println("apples: " + applesInfo.getEntryInfo().getClass().getSimpleName() + ", read "
				+ applesInfo.getReadCount() + " time(s)");
		System.out.println("pears:  " + pears.getMetaInfo().getEntryInfo().getClass().getSimpleName());

		try {
			// The catch below covers the case that nothing matches this template within the 200 ms
			// span.
			space.read(new RegularExpressionTemplate("plum"), new ConcreteTimespan(Duration.ofMillis(200)));
		} catch (FutureReturnrequestAbortedException e) {
			System.out.println("plum:   none within 200 ms");
		}
	}
}
