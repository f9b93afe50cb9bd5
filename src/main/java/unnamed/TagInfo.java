package unnamed;

/**
 * Describes the tag a setting is stored under.
 */
public interface TagInfo {
}
