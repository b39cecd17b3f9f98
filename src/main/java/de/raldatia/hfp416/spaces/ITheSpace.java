package de.raldatia.hfp416.spaces;

/**
 * Adds a shared id counter to the space.
 */
public interface ITheSpace extends ISpace {

	
	/**
	 * Increase the global id counter.
	 * 
	 * @return the id before increasing
	 */
	public long getNextId();
	
}
