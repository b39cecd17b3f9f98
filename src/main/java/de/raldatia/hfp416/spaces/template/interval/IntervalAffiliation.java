/*
 * Marks a bound inclusive or exclusive; visitors branch on the kind through accept.
 */
package de.raldatia.hfp416.spaces.template.interval;

public abstract class IntervalAffiliation {
  public abstract void accept(IntervalAffiliationVisitor visitor);

  public abstract <T> T accept(IntervalAffiliationReturnVisitor<T> visitor);
}
