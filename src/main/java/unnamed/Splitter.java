package unnamed;

import java.util.List;

/**
 * A rule for subdividing the edges of a mesh: the new points to put on an edge.
 */
public abstract class Splitter {

    /** The points at which the edge is to be split, in order from its start to its end. */
    public abstract List<Point3D> getSplitPoints(EdgeLink edge);
}
