package de.raldatia.hfp416.spaces.template.interval;

/**
 * The same three-way dispatch over bound kinds as the returning visitor, without a result.
 */
public interface IntervalBoundVisitor<N extends Number> {
  public void handle(NumberIntervalBound<N> bound);
  public void handle(UnlimitedUpperIntervalBound<N> bound);
  public void handle(UnlimitedLowerIntervalBound<N> bound);
}
