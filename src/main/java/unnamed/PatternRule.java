package unnamed;

/**
 * A rule that rewrites one marker of a format pattern.
 */
public interface PatternRule
{
}
