/*
 * A finite interval end holding one number, compared with plain values and with other bounds by
 * converting both sides to double. Comparisons against an open end depend only on which side it is
 * open to: a number lies below an unlimited upper end and above an unlimited lower one. The
 * comparison methods read only the numbers, so the inclusive or exclusive affiliation takes effect
 * only through checkAsLowerBound and checkAsUpperBound in the base class.
 */
package de.raldatia.hfp416.spaces.template.interval;

public class NumberIntervalBound<N extends Number> extends IntervalBound<N> {
  
  private N boundValue;
  
  /**
   * The implicit base constructor leaves the affiliation inclusive.
   */
  public NumberIntervalBound(N boundValue) {
    setBoundValue(boundValue);
  }
  
  public NumberIntervalBound(N boundValue, IntervalAffiliation affiliation) {
    setBoundValue(boundValue);
    setAffiliation(affiliation);
  }
  
  public N getBoundValue() {
    return boundValue;
  }
  
  public void setBoundValue(N boundValue) {
    this.boundValue = boundValue;
  }

  @Override
  public boolean isSmallerOrEqual(N value) {
    // Both sides become doubles, so Integer 3 and Double 3.0 compare as equal here, longs beyond
    // 2^53 may lose their last digits, and any comparison with NaN yields false.
    return getBoundValue().doubleValue() <= value.doubleValue();
  }

  @Override
  public boolean isSmallerOrEqual(IntervalBound<N> other) {
    return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {
      @Override
      public Boolean handle(NumberIntervalBound<N> otherBound) {
        // The other bound's affiliation is not consulted, so 5 inclusive and 5 exclusive count as
        // the same value here.
        return getBoundValue().doubleValue() <= otherBound.getBoundValue().doubleValue();
      }
      
      @Override
      public Boolean handle(UnlimitedUpperIntervalBound<N> bound) {
        // A finite value lies below an open upper end, and never below or at an open lower end.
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

  @Override
  public boolean isGreaterOrEqual(N value) {
    return getBoundValue().doubleValue() >= value.doubleValue();
  }

  @Override
  public boolean isGreaterOrEqual(IntervalBound<N> other) {
    return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {
      @Override
      public Boolean handle(NumberIntervalBound<N> otherBound) {
        return getBoundValue().doubleValue() >= otherBound.getBoundValue().doubleValue();
      }
      
      @Override
      public Boolean handle(UnlimitedUpperIntervalBound<N> bound) {
        // Mirror of isSmallerOrEqual: no finite value reaches an open upper end, and every one
        // lies above an open lower end.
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
    return getBoundValue().doubleValue() < value.doubleValue();
  }

  @Override
  public boolean isSmaller(IntervalBound<N> other) {
    return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {
      @Override
      public Boolean handle(NumberIntervalBound<N> otherBound) {
        return getBoundValue().doubleValue() < otherBound.getBoundValue().doubleValue();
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
    return getBoundValue().doubleValue() > value.doubleValue();
  }
  
  @Override
  public boolean isGreater(IntervalBound<N> other) {
    return other.accept(new IntervalBoundReturnVisitor<Boolean, N>() {
      @Override
      public Boolean handle(NumberIntervalBound<N> otherBound) {
        return getBoundValue().doubleValue() > otherBound.getBoundValue().doubleValue();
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

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashing and equality look only at the class and boundValue, not the affiliation, so 5
    // inclusive equals 5 exclusive, while Integer 5 and Long 5 differ because each Number class's
    // equals accepts only its own type.
    result = prime * result
        + ((boundValue == null) ? 0 : boundValue.hashCode());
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
    NumberIntervalBound<?> other = (NumberIntervalBound<?>) obj;
    if (boundValue == null) {
      if (other.boundValue != null)
        return false;
    } else if (!boundValue.equals(other.boundValue))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return boundValue.toString();
  }
  
}
