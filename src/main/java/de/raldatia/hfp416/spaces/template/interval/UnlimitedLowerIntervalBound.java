/*
 * An interval end with no lower limit, ordered as minus infinity. Against a plain value it tests
 * for NaN and negative infinity by equality with the boxed Double and Float constants, which the
 * boxed equals treats as matching even for NaN. So NaN is never ordered, and minus infinity counts
 * as equal to this end. Against another bound, only a second unlimited lower end counts as equal.
 */
package de.raldatia.hfp416.spaces.template.interval;

public class UnlimitedLowerIntervalBound<N extends Number> extends
    IntervalBound<N> {
  
  public UnlimitedLowerIntervalBound() {
    super();
  }

  public UnlimitedLowerIntervalBound(IntervalAffiliation affiliation) {
    super(affiliation);
  }

  @Override
  public boolean isSmallerOrEqual(N value) {
    // An Integer or Long never equals these constants, so for those types this returns true for
    // every value.
    boolean isNaN = (value.equals(Double.NaN) || value.equals(Float.NaN));
    if (isNaN) return false;
    
    return true;
  }

  @Override
  public boolean isSmallerOrEqual(IntervalBound<N> other) {
    return true;
  }

  @Override
  public void accept(IntervalBoundVisitor<N> visitor) {
    visitor.handle(this);
  }

  @Override
  public <T> T accept(IntervalBoundReturnVisitor<T, N> visitor) {
    return visitor.handle(this);
  }

  @Override
  public boolean isGreaterOrEqual(N value) {
    // Only a Double or Float minus infinity returns true; even -1e308 lies above this end.
    boolean isNaN = (value.equals(Double.NaN) || value.equals(Float.NaN));
    if (isNaN) return false;
    
    boolean isNegativeInfinity = (value.equals(Double.NEGATIVE_INFINITY) || value.equals(Float.NEGATIVE_INFINITY));
    if (isNegativeInfinity) return true;
    
    return false;
  }

  @Override
  public boolean isGreaterOrEqual(IntervalBound<N> other) {
    return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {
      @Override
      public Boolean handle(NumberIntervalBound<N> bound) {
        return false;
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
  
  @Override
  public boolean isSmaller(N value) {
    boolean isNaN = (value.equals(Double.NaN) || value.equals(Float.NaN));
    boolean isNegativeInfinity = (value.equals(Double.NEGATIVE_INFINITY) || value.equals(Float.NEGATIVE_INFINITY));
    
    // An exclusive lower bound checks through this method, so it rejects minus infinity itself,
    // while an inclusive one accepts it.
    if (isNaN || isNegativeInfinity) return false;
    
    return true;    
  }

  @Override
  public boolean isSmaller(IntervalBound<N> other) {
    return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {
      @Override
      public Boolean handle(NumberIntervalBound<N> bound) {
        return true;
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
  public boolean isGreater(N value) {
    // Nothing lies below minus infinity, not even this end itself.
    return false;
  }
  
  @Override
  public boolean isGreater(IntervalBound<N> other) {
    return false;
  }

  @Override
  public int hashCode() {
    // All instances are equal and share one hash, whatever their affiliation.
    return "UnlimitedLowerIntervalBound".hashCode();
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
    // Prints "-Infinity".
    return String.valueOf(Double.NEGATIVE_INFINITY);
  }
  
}
