package de.raldatia.hfp416.spaces.template.interval;

/**
 * Computes one value per bound kind: a finite number, or an open end above or below.
 */
public interface IntervalBoundReturnVisitor<T, N extends Number> {
  public T handle(NumberIntervalBound<N> bound);
  public T handle(UnlimitedUpperIntervalBound<N> bound);
  public T handle(UnlimitedLowerIntervalBound<N> bound);
}
