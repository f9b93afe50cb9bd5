package unnamed;

/**
 * Something that turns a ray that meets it into a new one (a reflecting shape and the like).
 */
public interface RayModifier {
}
