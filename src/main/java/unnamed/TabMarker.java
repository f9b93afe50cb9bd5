package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
// Also the result of a ray test: whether the ray hit, where, the surface normal
// there, the ray parameter of the hit and its distance from the ray's origin.
public class TabMarker {
    public boolean found;
    public Point3D point;
    public Point3D normal;
    // the direction in which the ray came in
    public Point3D incoming;
    public float distance;
    public float weight;

    /**
     * Does the same as decode: the argument comes back unchanged.
     */
    public static String create(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
