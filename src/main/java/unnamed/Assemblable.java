package unnamed;

/**
 * Marks a part of a compound file that the writer lays out in blocks.
 */
public interface Assemblable {
}
