package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.ObjectEntry;
import de.raldatia.hfp416.spaces.entry.ReferenceEntry;
import de.raldatia.hfp416.spaces.entry.visitor.EntryReturnDefaultVisitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Template that matches an object entry when every attribute it names is present in the entry and
 * matches its sub-template; extra entry attributes are ignored.
 */
public class ObjectTemplate extends Template {

  private final Map<String, Template> attributes;

  @Override
  protected boolean matchAttributes(final Entry entry,
      final Map<Template, Entry> alreadyCheckedEntries) {
    // A reference entry is unwrapped and checked like the object it points to; any other kind of
    // entry never matches.
    return entry.accept(new EntryReturnDefaultVisitor<Boolean>() {
      @Override
      public Boolean handle(ObjectEntry entry) {
        return matchObjectEntry(entry, alreadyCheckedEntries);
      }
      
      @Override
      public Boolean handle(ReferenceEntry entry) {
        return matchObjectEntry(entry.getReference(), alreadyCheckedEntries);
      }

      @Override
      protected Boolean defaultHandle(Entry entry) {
        return false;
      }
    });  }
  
  public ObjectTemplate(String name, String namespace,
      Map<String, Template> attributes) {
    super(name, namespace);
    this.attributes = attributes;
  }
  
  public ObjectTemplate(String name, String namespace) {
    this(name, namespace, new HashMap<String, Template>());
  }
  
  public void addTemplate(String attributeName, Template template) {
    getAttributes().put(attributeName, template);
  }

  public Map<String, Template> getAttributes() {
    return attributes;
  }

  /**
   * An empty attribute map matches any object entry that passes the name and namespace check.
   */
  protected boolean matchObjectEntry(final ObjectEntry entry,
      final Map<Template, Entry> alreadyCheckedEntries) {
    
    // Guards against cycles: if this template is already being matched against this very entry
    // (identity, not equals), the pair is assumed to match so recursion through self-referencing
    // objects terminates.
    if (alreadyCheckedEntries.containsKey(this)
        && alreadyCheckedEntries.get(this) == entry) {
      return true;
    }
    // Recorded before descending into attributes so a cycle back to this pair stops above; a later
    // different entry for the same template overwrites the record. A failed match puts the earlier
    // record back, so a later check of this pair is made anew.
    Entry earlierEntry = alreadyCheckedEntries.put(this, entry);

    Iterator<String> i = getAttributes().keySet().iterator();
    while (i.hasNext()) {
      String current = i.next();

      boolean foundFittingAttributeForThis = checkOneEntryInEntry(entry,
          current, getAttributes().get(current),
          alreadyCheckedEntries);
      if (!foundFittingAttributeForThis) {
        // the entry does not have the searched attribute or it
        // does not match
        alreadyCheckedEntries.put(this, earlierEntry);
        return false;
      }
    }
    return true;
  }
  
  /**
   * A missing attribute fails; a present attribute is matched recursively, sharing the same cycle
   * map.
   */
  private boolean checkOneEntryInEntry(ObjectEntry entry, String attributeName, Template template,
      Map<Template, Entry> alreadyCheckedEntries) {
    if (!entry.getAttributes().containsKey(attributeName)) {
      // the entry does not have the searched attribute
      return false;
    }

    Entry currentAttribute = entry.getAttributes().get(
        attributeName);
    
    return template.matchInternal(currentAttribute, alreadyCheckedEntries);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Attributes are left out of the hash, so templates with differing attributes may collide but
    // equal ones still hash alike; mutating attributes after insertion into a hash map does not
    // move the key.
    return super.hashCode();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    ObjectTemplate other = (ObjectTemplate) obj;
    if (attributes == null) {
      if (other.attributes != null)
        return false;
    } else if (!attributes.equals(other.attributes))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "ObjectTemplate [attributes=" + attributes + "]";
  }
  
}
