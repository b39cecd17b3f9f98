/*
 * Matches character and string entries whose whole text fits a regular expression. The name and
 * namespace check lets through only entries typed as the java.lang Character or String class.
 * matchAttributes then reads the value of either kind and runs the compiled pattern over all of
 * it, and any other entry kind is rejected.
 */
package de.raldatia.hfp416.spaces.template;

import de.raldatia.hfp416.spaces.entry.Entry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.CharacterEntry;
import de.raldatia.hfp416.spaces.entry.primitiveentry.StringEntry;
import de.raldatia.hfp416.spaces.entry.visitor.EntryReturnDefaultVisitor;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularExpressionTemplate extends PrimitiveTemplate {

  private final Pattern pattern;
  
  /**
   * The pattern is compiled once here, so an invalid expression throws PatternSyntaxException at
   * construction rather than at match time.
   */
  public RegularExpressionTemplate(String regExp) {
    pattern = Pattern.compile(regExp);
  }

  public Pattern getPattern() {
    return pattern;
  }
  
  /**
   * These resolve to the simple names Character and String in the package java.lang; an entry's
   * name and namespace must both equal one of the two pairs.
   */
  private final static String CHARACTER_NAME = Character.class.getSimpleName();
  private final static String CHARACTER_NAMESPACE = Character.class.getPackage().getName();
  private final static String STRING_NAME = String.class.getSimpleName();
  private final static String STRING_NAMESPACE = String.class.getPackage().getName();
  
  @Override
  protected boolean matchNameAndNamespace(Entry entry) {
    return (entry.getName().equals(CHARACTER_NAME) && entry.getNamespace().equals(CHARACTER_NAMESPACE))
        || (entry.getName().equals(STRING_NAME) && entry.getNamespace().equals(STRING_NAMESPACE));
  }

  @Override
  protected boolean matchAttributes(Entry entry, Map<Template, Entry> alreadyCheckedEntries) {
    return entry.accept(new EntryReturnDefaultVisitor<Boolean>() {
      @SuppressWarnings("boxing")
      @Override
      public Boolean handle(CharacterEntry entry) {
        // A character becomes a one-letter string, so "[a-z]" accepts 'q' while "[a-z]+x" rejects
        // every single character.
        String value = entry.getValue().toString();
        
        Matcher m = getPattern().matcher(value); 
        
        // matches() needs the pattern to cover the whole input: "a+" fits "aaa" but not "baa",
        // where find() would succeed.
        return m.matches();
      }
      
      @SuppressWarnings("boxing")
      @Override
      public Boolean handle(StringEntry entry) {
        String value = entry.getValue();
        
        Matcher m = getPattern().matcher(value); 
        
        return m.matches();
      }

      @SuppressWarnings("boxing")
      @Override
      protected Boolean defaultHandle(Entry entry) {
        return false;
      }
    });
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    // Pattern does not override equals or hashCode, so both methods use the source text instead,
    // and templates built from the same expression are equal.
    result = prime * result
        + ((pattern == null) ? 0 : pattern.pattern().hashCode());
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
    RegularExpressionTemplate other = (RegularExpressionTemplate) obj;
    if (pattern == null) {
      if (other.pattern != null)
        return false;
    } else if (!pattern.pattern().equals(other.pattern.pattern()))
      return false;
    return true;
  }
  
  @Override
  public String toString() {
    return "RegularExpressionTemplate [pattern=" + pattern.pattern() + "]";
  }
  
}
