/*
 * Mutable holder for one entry's meta information: the Entry itself, a read counter that starts at
 * zero and rises only through incrementReadCount, and an EntryInfo that starts as living until
 * setEntryInfo replaces it.
 */
package de.raldatia.hfp416.spaces.remoteentry;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.remoteentry.info.EntryInfo;
import de.raldatia.hfp416.spaces.remoteentry.info.LivingEntryInfo;

/**
 * Model for metainformation of an entry on server site
 * 
 *
 */
public class EntryMetaInfo {

	private int readCount;
	private EntryInfo entryInfo;
	private final Entry entry;

	public EntryMetaInfo(Entry entry) {
		this.entry = entry;
		this.entryInfo = new LivingEntryInfo();
	}

	public void incrementReadCount() {
		readCount++;
	}

	public int getReadCount() {
		return readCount;
	}

	public EntryInfo getEntryInfo() {
		return this.entryInfo;
	}

	public void setEntryInfo(EntryInfo entryInfo) {
		this.entryInfo = entryInfo;
	}

	public Entry getEntry(){
		return this.entry;
	}

}
