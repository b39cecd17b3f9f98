/*
 * The same two-way dispatch as the returning visitor, for side effects only.
 */
package de.raldatia.hfp416.spaces.template.interval;

public interface IntervalAffiliationVisitor {
  public void handle(Inclusive inclusive);

  public void handle(Exclusive exclusive);
}
