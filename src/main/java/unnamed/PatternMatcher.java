package unnamed;

/**
 * A matcher that checks text against a stored pattern.
 */
public final class PatternMatcher implements CharMatcher {
   public final String pattern;

   public PatternMatcher(String pattern) {
      this.pattern = pattern;
   }

   public boolean matches(CharSequence text) {
      return CharUtils.matches(text, pattern);
   }
}
