package unnamed;

import java.util.regex.Matcher;

/**
 * A rule that rewrites one marker of a format pattern.
 */
public interface PatternRule
{
    /**
     * Rewrites the marker last matched.
     *
     * @return the replacement text, or null to keep the marker as it is
     */
    String apply(Matcher matcher, String marker, Position position, StringBuffer buffer);
}
