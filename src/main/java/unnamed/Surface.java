package unnamed;

/**
 * A shape that can give the point of it nearest to another point.
 */
public interface Surface {

    CurveSegment closestPoint(CurveSegment point);
}
