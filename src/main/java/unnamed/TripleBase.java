package unnamed;

/**
 * A triangular face of a mesh: its three vertices, their texture coordinates
 * (null when the face has none) and the face normal.
 */
public class TripleBase {

    public final IndexedWrapper first;
    public final IndexedWrapper second;
    public final IndexedWrapper third;
    public final Vector2f firstUV;
    public final Vector2f secondUV;
    public final Vector2f thirdUV;
    public final Point3D normal;

    public TripleBase(IndexedWrapper first, IndexedWrapper second, IndexedWrapper third) {
        // Without texture coordinates all three UV fields are null.
        this(first, second, third, null, null, null);
    }

    public TripleBase(IndexedWrapper first, IndexedWrapper second, IndexedWrapper third, Vector2f firstUV,
            Vector2f secondUV, Vector2f thirdUV) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstUV = firstUV;
        this.secondUV = secondUV;
        this.thirdUV = thirdUV;
        // The normal is (first−third)×(first−second), normalized, so swapping two vertices flips
        // it. First must not be null. For (0,0,0), (1,0,0) and (0,1,0): (0,-1,0)×(-1,0,0) =
        // (0,0,-1).
        this.normal = first.minus(third).cross(first.minus(second)).normalize();
    }
}
