package unnamed;

/**
 * Makes the shapes of a drawing.
 */
public interface ChildFactory {
}
