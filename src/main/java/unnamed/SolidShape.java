package unnamed;

/**
 * A solid in space that can tell whether a point lies inside it.
 */
public interface SolidShape {
}
