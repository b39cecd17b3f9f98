/*
 * Base of one end of a numeric interval, which a subclass fixes to a finite number or to an open
 * end; the affiliation says whether the end value itself belongs to the interval.
 * checkAsLowerBound and checkAsUpperBound pick the strict or non-strict comparison from the
 * affiliation, and subclasses supply those comparisons against a value or another bound, plus the
 * visitor dispatch.
 */
package de.raldatia.hfp416.spaces.template.interval;

public abstract class IntervalBound<N extends Number> {
  
  private IntervalAffiliation affiliation;

  
  /**
   * Without an affiliation a bound is inclusive.
   */
  public IntervalBound() {
    this(new Inclusive());
  }
  
  public IntervalBound(IntervalAffiliation affiliation) {
    setAffiliation(affiliation);
  }

  /**
   * The bound is the left operand: an inclusive lower bound 3 accepts 3 through isSmallerOrEqual,
   * while an exclusive one rejects 3 through isSmaller but accepts 3.5.
   */
  public boolean checkAsLowerBound(final N value) {
    return getAffiliation().accept(new IntervalAffiliationReturnVisitor<Boolean>() {
      @Override
      public Boolean handle(Inclusive inclusive) {
        return isSmallerOrEqual(value);
      }
      
      @Override
      public Boolean handle(Exclusive exclusive) {
        return isSmaller(value);
      }
    });
  }
  
  /**
   * Mirrors checkAsLowerBound: an inclusive upper bound 10 accepts 10 through isGreaterOrEqual,
   * while an exclusive one accepts only values below 10.
   */
  public boolean checkAsUpperBound(final N value) {
    return getAffiliation().accept(new IntervalAffiliationReturnVisitor<Boolean>() {
      @Override
      public Boolean handle(Inclusive inclusive) {
        return isGreaterOrEqual(value);
      }
      
      @Override
      public Boolean handle(Exclusive exclusive) {
        return isGreater(value);
      }
    });
  }
  
  public abstract boolean isSmallerOrEqual(N value);
  public abstract boolean isSmallerOrEqual(IntervalBound<N> other);

  public abstract boolean isSmaller(N value);
  public abstract boolean isSmaller(IntervalBound<N> other);

  public abstract boolean isGreaterOrEqual(N value);
  public abstract boolean isGreaterOrEqual(IntervalBound<N> other);

  public abstract boolean isGreater(N value);
  public abstract boolean isGreater(IntervalBound<N> other);

  public abstract void accept(IntervalBoundVisitor<N> visitor);
  public abstract <T> T accept(IntervalBoundReturnVisitor<T, N> visitor);
  
  public IntervalAffiliation getAffiliation() {
    return affiliation;
  }
  
  public void setAffiliation(IntervalAffiliation affiliation) {
    this.affiliation = affiliation;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result
        + ((affiliation == null) ? 0 : affiliation.hashCode());
    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    // Only the class and affiliation are compared here; subclasses may replace this with their own
    // comparison.
    IntervalBound<?> other = (IntervalBound<?>) obj;
    if (affiliation == null) {
      if (other.affiliation != null)
        return false;
    } else if (!affiliation.equals(other.affiliation))
      return false;
    return true;
  }
  
  /**
   * Double dispatch on the affiliation takes the place of an instanceof check.
   */
  protected boolean isInclusive() {
    return getAffiliation().accept(new IntervalAffiliationReturnVisitor<Boolean>() {
      @Override
      public Boolean handle(Inclusive inclusive) {
        return true;
      }
      
      @Override
      public Boolean handle(Exclusive exclusive) {
        return false;
      }
    });
  }
  
}
