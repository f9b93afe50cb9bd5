package unnamed;

/**
 * A region of the plane that can tell whether a point lies in it.
 */
public interface TogglePainter {

    /** True if the point lies in the region. */
    boolean acceptsRegion(TextFieldPainter v);
}
