/*
 * Matches numeric entries whose boxed value has exactly the template's class and lies within a
 * lower and an upper bound, each inclusive or exclusive. Construction rejects a badly ordered pair
 * of bounds. Matching dispatches on the entry kind through a visitor, checks the class, then asks
 * the lower and upper bound in turn.
 */
package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.ByteEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.DoubleEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.FloatEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.IntegerEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.LongEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.ShortEntry;
import de.raldatia.hfp416.spaces.entry.visitor.EntryReturnDefaultVisitor;
import de.raldatia.hfp416.spaces.template.interval.Exclusive;
import de.raldatia.hfp416.spaces.template.interval.Inclusive;
import de.raldatia.hfp416.spaces.template.interval.IntervalAffiliationReturnVisitor;
import de.raldatia.hfp416.spaces.template.interval.IntervalBound;
import de.raldatia.hfp416.spaces.template.interval.NumberIntervalBound;

import java.util.Map;

public class NumberInterval<N extends Number> extends PrimitiveTemplate {

	/**
	 * The bound objects decide membership themselves and report inclusive or exclusive through
	 * getAffiliation.
	 */
	private final IntervalBound<N> lowerBound;
	private final IntervalBound<N> upperBound;
	/**
	 * The exact boxed class an entry value must have; it also supplies the template's name and
	 * namespace.
	 */
	private final Class<N> type;

	private static final String BRACKET_ROUND_OPEN = "(";
	private static final String BRACKET_ROUND_CLOSE = ")";
	private static final String BRACKET_EDGE_OPEN = "[";
	private static final String BRACKET_EDGE_CLOSE = "]";
	
	/**
	 * Wraps both raw values in NumberIntervalBound objects and delegates to the bound-based
	 * constructor, including its order check.
	 */
	public NumberInterval(final N lowerBound, final N upperBound,
			final Class<N> type) {
		this(new NumberIntervalBound<N>(lowerBound), new NumberIntervalBound<N>(upperBound), type);
	}

	public NumberInterval(final IntervalBound<N> lowerBound,
			final IntervalBound<N> upperBound, final Class<N> type) {
		// The super call must come first, so name and namespace are taken from type before
		// validation; for Integer.class they are Integer and java.lang.
		super(type.getSimpleName(), type.getPackage().getName());
		// Throws when isSmallerOrEqual reports that the lower bound is not at or below the upper
		// one, and nothing is stored in that case.
		if (!lowerBound.isSmallerOrEqual(upperBound)) {
			throw new IllegalArgumentException("negative interval not allowed!");
		}
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
		this.type = type;
	}

	/**
	 * The upper-bound check is skipped once the lower bound rejects the value.
	 */
	public boolean isBetween(N value) {
		return this.getLowerBound().checkAsLowerBound(value)
				&& this.getUpperBound().checkAsUpperBound(value);
	}

	public IntervalBound<N> getLowerBound() {
		return lowerBound;
	}

	public IntervalBound<N> getUpperBound() {
		return upperBound;
	}

	public Class<N> getType() {
		return type;
	}

	/**
	 * Raw casts let each concrete boxed value reach the IntervalBound<N> checks, because these
	 * handlers see Byte, Double and so on rather than N. The class test before each call keeps the
	 * types aligned.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected boolean matchAttributes(final Entry entry, final Map<Template, Entry> alreadyCheckedEntries) {
		// Only the six numeric entry kinds are handled; any other entry falls to defaultHandle and
		// does not match.
		return entry.accept(new EntryReturnDefaultVisitor<Boolean>() {
			@Override
			public Boolean handle(final ByteEntry entry) {
				// Der Type der Entry muss sich decken, damit das Template passt 
				if (!entry.getValue().getClass().equals(type)) {
					// For example, a NumberInterval<Integer> given a LongEntry with value 3
					// returns false here even if 3 lies inside the bounds, because Long.class
					// differs from Integer.class.
					return false;
				}
				return ((IntervalBound) getLowerBound()).checkAsLowerBound(entry.getValue())
						&& ((IntervalBound) getUpperBound()).checkAsUpperBound(entry.getValue());
			}

			@Override
			public Boolean handle(final DoubleEntry entry) {
				// Der Type der Entry muss sich decken, damit das Template passt 
				if (!entry.getValue().getClass().equals(type)) {
					// Rejects a Double value for a Float interval, and the reverse, even when the
					// number is in range.
					return false;
				}
				return ((IntervalBound) getLowerBound()).checkAsLowerBound(entry.getValue())
						&& ((IntervalBound) getUpperBound()).checkAsUpperBound(entry.getValue());
			}

			@Override
			public Boolean handle(final FloatEntry entry) {
				// Der Type der Entry muss sich decken, damit das Template passt 
				if (!entry.getValue().getClass().equals(type)) {
					return false;
				}
				return ((IntervalBound) getLowerBound()).checkAsLowerBound(entry.getValue())
						&& ((IntervalBound) getUpperBound()).checkAsUpperBound(entry.getValue());
			}

			@Override
			public Boolean handle(final IntegerEntry entry) {
				// Der Type der Entry muss sich decken, damit das Template passt 
				if (!entry.getValue().getClass().equals(type)) {
					return false;
				}
				return ((IntervalBound) getLowerBound()).checkAsLowerBound(entry.getValue())
						&& ((IntervalBound) getUpperBound()).checkAsUpperBound(entry.getValue());
			}

			@Override
			public Boolean handle(final LongEntry entry) {
				// Der Type der Entry muss sich decken, damit das Template passt 
				if (!entry.getValue().getClass().equals(type)) {
					return false;
				}
				return ((IntervalBound) getLowerBound()).checkAsLowerBound(entry.getValue())
						&& ((IntervalBound) getUpperBound()).checkAsUpperBound(entry.getValue());
			}

			@Override
			public Boolean handle(final ShortEntry entry) {
				// Der Type der Entry muss sich decken, damit das Template passt 
				if (!entry.getValue().getClass().equals(type)) {
					return false;
				}
				return ((IntervalBound) getLowerBound()).checkAsLowerBound(entry.getValue())
						&& ((IntervalBound) getUpperBound()).checkAsUpperBound(entry.getValue());
			}

			@Override
			protected Boolean defaultHandle(final Entry entry) {
				// Non-numeric entries never match a number interval.
				return false;
			}
		});
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Hashes the same three fields that equals compares, so equal intervals hash alike.
		int result = super.hashCode();
		result = prime * result
				+ ((lowerBound == null) ? 0 : lowerBound.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result
				+ ((upperBound == null) ? 0 : upperBound.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final NumberInterval<?> other = (NumberInterval<?>) obj;
		if (lowerBound == null) {
			if (other.lowerBound != null) {
				return false;
			}
		} else if (!lowerBound.equals(other.lowerBound)) {
			return false;
		}
		if (type == null) {
			if (other.type != null) {
				return false;
			}
		} else if (!type.equals(other.type)) {
			return false;
		}
		if (upperBound == null) {
			if (other.upperBound != null) {
				return false;
			}
		} else if (!upperBound.equals(other.upperBound)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// For an Integer interval with an inclusive lower bound and an exclusive upper bound, this
		// gives (class java.lang.Integer)[ then the lower bound text, a comma, the upper bound
		// text and ).
		return BRACKET_ROUND_OPEN + getType().toString() + BRACKET_ROUND_CLOSE
				+ lowerBoundAffiliationToString() + getLowerBound().toString()
				+ ", " + getUpperBound().toString()
				+ upperBoundAffiliationToString();
	}

	private String lowerBoundAffiliationToString() {
		// Inclusive lower bounds open with a square bracket, exclusive ones with a round bracket.
		return getLowerBound().getAffiliation().accept(
				new IntervalAffiliationReturnVisitor<String>() {
					@Override
					public String handle(Inclusive inclusive) {
						return BRACKET_EDGE_OPEN;
					}

					@Override
					public String handle(Exclusive exclusive) {
						return BRACKET_ROUND_OPEN;
					}
				});
	}

	private String upperBoundAffiliationToString() {
		// Mirrors the lower side: an inclusive upper bound closes with ] and an exclusive one with
		// ).
		return getUpperBound().getAffiliation().accept(
				new IntervalAffiliationReturnVisitor<String>() {
					@Override
					public String handle(Inclusive inclusive) {
						return BRACKET_EDGE_CLOSE;
					}

					@Override
					public String handle(Exclusive exclusive) {
						return BRACKET_ROUND_CLOSE;
					}
				});
	}

}
