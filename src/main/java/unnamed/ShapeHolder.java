package unnamed;

/**
 * Something that keeps a shape it tests rays against.
 */
public interface ShapeHolder {
}
