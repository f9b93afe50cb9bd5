package unnamed;

/**
 * A surface given by a point for each (u, v) pair; Tessellator walks u over
 * the rings and v over the slices of a closed mesh.
 */
public interface ParametricSurface {

    /** Sets p to the surface point at (u, v) and returns it. */
    Point3D evaluate(Point3D p, float u, float v);

    /** The extent of u covered by one full set of segments. */
    float getRange();

    /** The extent of v covered by one full set of segments. */
    float getSweep();

    /** The number of rings (steps along u) for the given resolution. */
    int getRings(int segments);

    /** The number of slices (steps along v) for the given resolution. */
    int getSlices(int segments);
}
