/*
 * Matches an entry by passing it, together with the caller's map of already checked template and
 * entry pairs, to the ObjectTemplate it wraps, so a template can point back to itself or to one
 * used elsewhere. Its own name and namespace check passes every entry, and its attribute check
 * returns whatever the wrapped template's match gives.
 */
package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;

import java.util.Map;

public class ReferenceTemplate extends Template {

  private final ObjectTemplate reference;
  
  
  /**
   * The wrapped template must be non-null, because its name and namespace are read here and copied
   * into this template.
   */
  public ReferenceTemplate(ObjectTemplate reference) {
    super(reference.getName(), reference.getNamespace());
    this.reference = reference;
  }

  @Override
  protected boolean matchNameAndNamespace(Entry entry) {
    // reference entries do not have a name or a namespace
    return true;
  }

  @Override
  protected boolean matchAttributes(Entry entry, Map<Template, Entry> alreadyCheckedEntries) {
    // do the full check with the reference 
    return getReference().matchInternal(entry, alreadyCheckedEntries);
  }

  public ObjectTemplate getReference() {
    return reference;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result
        + ((getReference() == null) ? 0 : getReference().hashCode());
    return result;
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
    ReferenceTemplate other = (ReferenceTemplate) obj;
    if (getReference() == null) {
      if (other.getReference() != null)
        return false;
    } else if (!getReference().equals(other.getReference()))
      return false;
    return true;
  }

  @Override
  public String toString() {
    // The wrapped template is left out because ObjectTemplate prints its attributes, and a
    // reference reached from them would otherwise print the same templates again without end.
    return "ReferenceTemplate [reference=someReference]";
  }
  
}
