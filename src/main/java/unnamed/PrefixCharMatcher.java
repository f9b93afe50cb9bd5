package unnamed;

/**
 * Matches a single-character sequence by whether its character is in a given set.
 */
public final class PrefixCharMatcher implements CharMatcher  {

  public final String characters;
  public final boolean negated;

  public PrefixCharMatcher(String characters, boolean negated) {
    this.characters = characters;
    this.negated = negated;
  }

  @Override
  public boolean matches(CharSequence s) {
    return s.length() == 1 && CharLookup.contains(characters, s.charAt(0)) == negated;
  }

}
