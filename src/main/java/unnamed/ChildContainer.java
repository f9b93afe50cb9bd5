package unnamed;

/**
 * Holds shapes as its children.
 */
public interface ChildContainer {
}
