/*
 * Immutable holder for the int id the service assigns to each written entry.
 */
package de.raldatia.hfp416.spaces;

public class EntryId {
	
	private final int id;

	public EntryId(int id) {
		this.id = id;
	}
	
	public int getId() {
		return this.id;
	}
	
	

}
