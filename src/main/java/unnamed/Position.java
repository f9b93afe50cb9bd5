package unnamed;

/**
 * A point or vector of the plane that is read.
 */
public interface Position {

    float getX();

    float getY();

    Vector2f copy();

    float lengthSquared();

    Vector2f normalizedCopy();

    Vector2f scaled(float factor);

    /** A new vector with the same components. */
    default Vector2f toVector() {
        // Built from getX and getY alone, so every implementation gets it.
        return new Vector2f(getX(), getY());
    }
}
