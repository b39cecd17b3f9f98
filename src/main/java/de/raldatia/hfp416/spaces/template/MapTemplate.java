package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.MapEntry;
import de.raldatia.hfp416.spaces.entry.visitor.EntryReturnDefaultVisitor;

import java.util.Map;

/**
 * Das MapTemplate passt auf ein MapEntry.
 * Es wird nach MapEntries gesucht, deren Keys und Values mit einem der
 * Keys und Values der MapTemplates gematcht werden.
 *
 */
public class MapTemplate extends Template {

	// das tatsächliche Map
	private Map<Template, Template> mapTemplate;

	/**
	 * The map is stored as given, not copied, so later changes to it change what this template
	 * matches.
	 */
	public MapTemplate(final String name, final String namespace, final Map<Template, Template> mapTemplate) {
		super(name, namespace);
		this.mapTemplate = mapTemplate;
	}

	/**
	 * True if at least one key/value template pair matches both the key and the value. An empty
	 * template map never matches.
	 */
	protected boolean checkOneKeyValuePair(final Entry key, final Entry value,
			final Map<Template, Entry> alreadyCheckedEntries) {
		for (Template currentKeyTemplate : this.getMapTemplate().keySet()) {
			Template currentValueTemplate = this.getMapTemplate().get(currentKeyTemplate);
			
			final boolean keyFits = currentKeyTemplate.matchInternal(key, alreadyCheckedEntries);
			final boolean valueFits = currentValueTemplate.matchInternal(value, alreadyCheckedEntries);
			System.out.println("keyfits: " + keyFits + " " + currentKeyTemplate + " " + key);
			System.out.println("valuefits: " + valueFits + " " + currentValueTemplate + " " + value);
			
			// eins passt, dann passt dieses template
			if (keyFits && valueFits) {
				return true;
			}
		}
		// keine Kombination passt auf das MapTemplate
		return false;
	}

	/**
	 * Every pair of the entry must fit some template pair. An empty MapEntry matches, and non-map
	 * entries never match.
	 */
	@Override
	protected boolean matchAttributes(final Entry entry, final Map<Template, Entry> alreadyCheckedEntries) {
		return entry.accept(new EntryReturnDefaultVisitor<Boolean>() {
			@Override
			public Boolean handle(final MapEntry entry) {
				for (Entry currentKey : entry.getMap().keySet()) {
					final Entry currentValue = entry.getMap().get(currentKey);
					final boolean pairFits = checkOneKeyValuePair(currentKey, currentValue, alreadyCheckedEntries);
					if (!pairFits) {
						return false; // eins der keyValueTupel passt nicht auf das MapTemplate
					}
				}
				return true; //das Template passt auf die Keys und Values des MapEntries
			}

			@Override
			protected Boolean defaultHandle(final Entry entry) {
				return false;
			}
		});
	}

	public Map<Template, Template> getMapTemplate() {
		return this.mapTemplate;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Hash includes the map, so mutating the template map after insertion into a hash
		// collection breaks lookup.
		result = prime * result + ((this.getMapTemplate() == null) ? 0 : this.getMapTemplate().hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final MapTemplate other = (MapTemplate) obj;
		if (this.getMapTemplate() == null) {
			if (other.getMapTemplate() != null) {
				return false;
			}
		} else if (!this.getMapTemplate().equals(other.getMapTemplate())) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "MapTemplate [mapTemplate=" + this.mapTemplate + "]";
	}

}
