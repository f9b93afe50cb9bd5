/*
 * Represents the empty Maybe: it reports itself absent, matches no target string, and getValue
 * throws NoSuchElementException instead of returning a value.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Absent
  extends Maybe
{
  public String getValue()
  {
    throw new NoSuchElementException(Offspring.unscramble(""));
  }

  public boolean isPresent() {
    return false;
  }

  public String toString()
  {
    return TextCodec.unscramble("");
  }

  public boolean isAbsent() {
    return true;
  }
  public boolean matches(String target) {
    return false;
  }
  public Maybe orElse(Maybe fallback) {
    return this;
  }
}
