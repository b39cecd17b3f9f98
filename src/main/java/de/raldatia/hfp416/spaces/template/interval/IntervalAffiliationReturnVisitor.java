/*
 * Lets a caller compute one value per affiliation kind without casts.
 */
package de.raldatia.hfp416.spaces.template.interval;

public interface IntervalAffiliationReturnVisitor<T> {
  public T handle(Inclusive inclusive);

  public T handle(Exclusive exclusive);
}
