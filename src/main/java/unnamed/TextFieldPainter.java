package unnamed;

/**
 * A point of the plane that is read, with the operations the shapes and trees use on it.
 */
public interface TextFieldPainter extends Position {

    boolean isInRect(Rect bounds);

    Vector2f minus(Vector2f other);

    /** Distance to the other point. */
    default float distance(Position other) {
        // From (0,0) to (3,4) this gives 5.
        float dx = getX() - other.getX();
        float dy = getY() - other.getY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** A new point t of the way from this point to the other. */
    default Vector2f lerp(Position other, float t) {
        // t = 0 gives this point, 1 gives the other and 0.5 the midpoint. A t outside 0 to 1 goes
        // beyond the segment.
        return new Vector2f(getX() + (other.getX() - getX()) * t, getY() + (other.getY() - getY()) * t);
    }

    /** A new vector: this point seen from the other (this minus other). */
    default Vector2f vectorTo(Position other) {
        // This point (5,2) and the other (1,1) give (4,1), which points from the other to this.
        return new Vector2f(getX() - other.getX(), getY() - other.getY());
    }

    /** A new vector with the same components. */
    default Vector2f getVector() {
        // Same as toVector.
        return toVector();
    }
}
