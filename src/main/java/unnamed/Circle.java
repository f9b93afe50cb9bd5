package unnamed;

/**
 * A circle given by its center and radius.
 */
public class Circle {

  private final Vector2f center;

  private final float radius;

  public Circle(Vector2f center, float radius) {
    this.center = center;
    this.radius = radius;
  }

  public float getRadius() {
    return radius;
  }

  /** The vector from the given point (e.g. a ray's origin) to this circle's center */
  public Vector2f offsetTo(Position from) {
    // Center minus point, not normalised. For example, center (3,4) from (1,1) gives (2,3).
    return new Vector2f(center.x - from.getX(), center.y - from.getY());
  }
}
