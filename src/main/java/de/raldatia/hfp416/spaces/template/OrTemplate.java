package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.CollectionEntry;
import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.visitor.EntryReturnDefaultVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Template that matches an entry if at least one of its templates matches; for a collection entry,
 * every element must match some template.
 */
public class OrTemplate extends Template {

  private Collection<Template> templates;

  public OrTemplate(String name, String namespace,
      Collection<Template> templates) {
    super(name, namespace);
    this.templates = templates;
  }

  public OrTemplate(String name, String namespace) {
    this(name, namespace, new ArrayList<Template>());
  }

  /**
   * These two constructors set no name or namespace, which is acceptable because name and
   * namespace are never checked for this template.
   */
  public OrTemplate(Collection<Template> templates) {
    this.templates = templates;
  }

  public OrTemplate() {
    this(new ArrayList<Template>());
  }

  public void add(Template template) {
    getTemplates().add(template);
  }

  @Override
  protected boolean matchNameAndNamespace(Entry entry) {
    // OrEntries do not have a name or a namespace
    return true;
  }

  /**
   * With no templates this always returns false. Each template is tried with the cycle map of the
   * caller, so a cycle through the collection ends.
   */
  protected boolean matchSingleEntry(Entry entry, Map<Template, Entry> alreadyCheckedEntries) {
    Iterator<Template> i = getTemplates().iterator();
    while (i.hasNext()) {
      Template current = i.next();
      if (current.matchInternal(entry, alreadyCheckedEntries)) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean matchAttributes(final Entry entry, Map<Template, Entry> alreadyCheckedEntries) {
    // We do not have attributes
    return entry.accept(new EntryReturnDefaultVisitor<Boolean>() {
      @Override
      public Boolean handle(CollectionEntry entry) {
        // it has a collection so check every entry in it
        Iterator<Entry> i = entry.getCollection().iterator();
        // An empty collection matches, even when there are no templates.
        while (i.hasNext()) {
          Entry currentEntry = i.next();

          boolean entryFitsToAtleastOneTemplate = matchSingleEntry(currentEntry, alreadyCheckedEntries);

          if (!entryFitsToAtleastOneTemplate) {
            // we found an entry that does not fit to any template
            return false;
          }
        }
        // every entry has been found
        return true;
      }

      @Override
      protected Boolean defaultHandle(Entry entry) {
        // it has no collection -> we can simply check the template
        return matchSingleEntry(entry, alreadyCheckedEntries);
      }
    });
  }

  public Collection<Template> getTemplates() {
    return templates;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result =
        prime * result + ((getTemplates() == null) ? 0 : getTemplates().hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    OrTemplate other = (OrTemplate) obj;
    if (getTemplates() == null) {
      if (other.getTemplates() != null)
        return false;
    } else if (!getTemplates().equals(other.getTemplates()))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "OrTemplate [templates=" + templates + "]";
  }

}
