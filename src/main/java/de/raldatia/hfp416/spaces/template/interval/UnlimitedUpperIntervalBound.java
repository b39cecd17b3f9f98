/*
 * Acts as an upper interval bound with no limit, which behaves like positive infinity in every
 * comparison. Plain values are checked only for NaN and for Double or Float positive infinity, so
 * any other number of any Number subtype lies below it. Comparisons with other bounds dispatch
 * through a return visitor, so the concrete kind of the other bound decides the answer.
 */
package de.raldatia.hfp416.spaces.template.interval;

public class UnlimitedUpperIntervalBound<N extends Number> extends IntervalBound<N> {

    public UnlimitedUpperIntervalBound() {

    }

    public UnlimitedUpperIntervalBound(IntervalAffiliation affiliation) {
        super(affiliation);
    }

    /**
     * Only positive infinity matches the bound. NaN is checked first and gives false, so 5.0 gives
     * false and Double.POSITIVE_INFINITY gives true.
     */
    @Override
    public boolean isSmallerOrEqual(N value) {
        boolean isNaN = value.equals(Double.NaN) || value.equals(Float.NaN);
        if (isNaN) {
            return false;
        }
        boolean isPositiveInfinity = value.equals(Double.POSITIVE_INFINITY) || value.equals(Float.POSITIVE_INFINITY);
        if (isPositiveInfinity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSmallerOrEqual(IntervalBound<N> other) {
        return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {

            @Override
            public Boolean handle(NumberIntervalBound<N> bound) {
                return false;
            }

            @Override
            public Boolean handle(UnlimitedUpperIntervalBound<N> bound) {
                return true;
            }

            @Override
            public Boolean handle(UnlimitedLowerIntervalBound<N> bound) {
                return false;
            }
        });
    }

    @Override
    public void accept(IntervalBoundVisitor<N> visitor) {
        visitor.handle(this);
    }

    @Override
    public <T> T accept(IntervalBoundReturnVisitor<T, N> visitor) {
        return visitor.handle(this);
    }

    /**
     * Every value except NaN is at or below this bound, positive infinity included.
     */
    @Override
    public boolean isGreaterOrEqual(N value) {
        boolean isNaN = value.equals(Double.NaN) || value.equals(Float.NaN);
        if (isNaN) {
            return false;
        }
        return true;
    }

    /**
     * No kind of bound lies above an unlimited upper bound, so this holds for any other bound.
     */
    @Override
    public boolean isGreaterOrEqual(IntervalBound<N> other) {
        return true;
    }

    @Override
    public boolean isSmaller(N value) {
        return false;
    }

    @Override
    public boolean isSmaller(IntervalBound<N> other) {
        return false;
    }

    /**
     * Strictly greater than every number except NaN and positive infinity.
     */
    @Override
    public boolean isGreater(N value) {
        boolean isNaN = value.equals(Double.NaN) || value.equals(Float.NaN);
        boolean isPositiveInfinity = value.equals(Double.POSITIVE_INFINITY) || value.equals(Float.POSITIVE_INFINITY);
        if (!isNaN && !isPositiveInfinity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isGreater(IntervalBound<N> other) {
        return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {

            @Override
            public Boolean handle(NumberIntervalBound<N> bound) {
                return true;
            }

            @Override
            public Boolean handle(UnlimitedUpperIntervalBound<N> bound) {
                return false;
            }

            @Override
            public Boolean handle(UnlimitedLowerIntervalBound<N> bound) {
                return true;
            }
        });
    }

    /**
     * All instances hash alike, which matches equals comparing only the class.
     */
    @Override
    public int hashCode() {
        return "UnlimitedUpperIntervalBound".hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(Double.POSITIVE_INFINITY);
    }
}
