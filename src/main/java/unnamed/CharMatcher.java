/*
 * Declares one yes-or-no test applied to a CharSequence.
 */
package unnamed;

public interface CharMatcher {
    boolean matches(final CharSequence p0);
}
