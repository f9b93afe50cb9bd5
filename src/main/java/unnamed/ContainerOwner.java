package unnamed;

/**
 * The sheet a drawing's shape container belongs to.
 */
public interface ContainerOwner {
}
