package unnamed;

/**
 * The kind of content an entry holds (for instance styled text).
 */
public interface Property {
}
