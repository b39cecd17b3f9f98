package de.raldatia.hfp416.spaces.template.interval;

/**
 * The bound's own value lies inside the interval.
 */
public class Inclusive extends IntervalAffiliation {
  /**
   * Double dispatch: the visitor chooses its Inclusive branch with no instanceof.
   */
  @Override
  public void accept(IntervalAffiliationVisitor visitor) {
    visitor.handle(this);
  }

  @Override
  public <T> T accept(IntervalAffiliationReturnVisitor<T> visitor) {
    return visitor.handle(this);
  }
}
