package unnamed;

/**
 * A point of a curve: frame position and value.
 */
public class KeyPoint {
    public float x;
    public float y;

    public KeyPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
