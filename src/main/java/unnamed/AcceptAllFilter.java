/*
 * Matcher that accepts any input and returns true whatever the text.
 */
package unnamed;

public final class AcceptAllFilter implements CharMatcher
{
  public boolean matches(CharSequence text)
  {
    return true;
  }
}
