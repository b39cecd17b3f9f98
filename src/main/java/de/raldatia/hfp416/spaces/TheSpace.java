/*
 * A Space with one shared instance, created when the class loads, which starts its worker then,
 * plus a synchronized counter that returns 0, 1, 2 and so on.
 */
package de.raldatia.hfp416.spaces;

import de.raldatia.hfp416.spaces.serialization.ISpaceSerializer;

public class TheSpace extends Space implements ITheSpace {

	private long nextId = 0;
	
	private static final ITheSpace theSpace = new TheSpace();
	
	public TheSpace() {
		super();
	}
	
	public TheSpace(ISpaceSerializer serializer) {
		super(serializer);
	}
	
	public static ITheSpace getTheInstance() {
		return TheSpace.theSpace;
	}
	
	@Override
	public synchronized long getNextId() {
		return this.nextId++;
	}
	
}
