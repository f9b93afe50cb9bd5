package unnamed;

/**
 * Marks the header block of a compound file.
 */
public interface HeaderConstants {
}
