package unnamed;

/**
 * An axis-aligned rectangle: its lower corner and its size.
 */
public class Rect {

    public float x;

    public float y;

    public float width;

    public float height;

    public Rect() {
    }

    public Rect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The rectangle spanned by its smallest and largest corner. */
    public Rect(Vector2f min, Vector2f max) {
        // Width and height are max minus min, so they are negative if max lies below min.
        this(min.x, min.y, max.x - min.x, max.y - min.y);
    }

    /** True if the rectangles overlap (touching edges count). */
    public boolean intersects(Rect o) {
        // Uses <=, so rectangles that share only an edge or a corner count as overlapping:
        // [0,0,1,1] and [1,1,1,1] do.
        return o.x <= x + width && x <= o.x + o.width && o.y <= y + height && y <= o.y + o.height;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + width + ", " + height + "]";
    }
}
