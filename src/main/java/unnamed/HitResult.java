package unnamed;

/**
 * What a ray test in the plane found: whether the ray hit, the distance along
 * the ray, the point hit and the normal of the shape there.
 */
public class HitResult {

    public boolean hit;
    public float distance;
    public Vector2f point;
    public Vector2f normal;

    /** Forgets the last hit. */
    public void reset() {
        // Point and normal become null, so a caller has to check hit before using them.
        hit = false;
        distance = 0;
        point = null;
        normal = null;
    }
}
