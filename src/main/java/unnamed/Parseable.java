package unnamed;

/** Marks an item that can be written out as part of an image file. */
public interface Parseable {
}
