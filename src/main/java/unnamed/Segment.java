/*
 * A mutable 3D line segment between two Point3D ends, with closest points between lines,
 * projection onto the segment, sampling of points along it and in-place offsetting. The
 * constructors and set store the given points as they are, and expandBy changes the ends in place,
 * so a segment can share points with its callers; copy makes a segment from copies of the ends.
 * Equality ignores direction, and hashCode sums the two ends so both orders hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Segment {

  public Point3D end;
  public Point3D start;

  public Segment(CurveSegment start, CurveSegment end) {
    this.start = start.getPoint();
    this.end = end.getPoint();
  }

  public Segment(Point3D start, Point3D end) {
    this.start = start;
    this.end = end;
  }

  public boolean hasEndpoint(Point3D point) {
    // Exact values required:
    return (start.equals(point) || end.equals(point));
  }

  public Segment set(Point3D start, Point3D end) {
    this.start = start;
    this.end = end;
    return this;
  }

  public Segment setFrom(CurveSegment start, CurveSegment end) {
    this.start = start.getPoint();
    this.end = end.getPoint();
    return this;
  }

  public Segment copy() {
    return new Segment(start.copy(), end.copy());
  }

  /**
   * Finds the closest points between the lines through this segment and the
   * other one. Returns both points as a new segment together with the line
   * parameters of this and the other segment, or NONE when either segment has
   * no length or the lines are (nearly) parallel.
   */
  public Coordinate intersect(Segment segment) {

    // u is the other segment's direction and v this one's; each must be nonzero, as the formulas
    // below divide by their squared lengths.
    Point3D a = segment.start;
    Point3D b = segment.end;
    Point3D u = b.vectorTo(a);

    // Other segment may not have no length:
    if (u.isZero()) {
      return new Coordinate(IntersectionKind.NONE, null);
    }

    Point3D v = end.vectorTo(start);

    // This segment may not have no length:
    if (v.isZero()) {
      return new Coordinate(IntersectionKind.NONE, null);
    }

    Point3D w = start.vectorTo(a);
    float uv = u.x * v.x + u.y * v.y + u.z * v.z;
    float vw = v.x * w.x + v.y * w.y + v.z * w.z;
    float uw = u.x * w.x + u.y * w.y + u.z * w.z;
    float uu = u.x * u.x + u.y * u.y + u.z * u.z;
    float vv = v.x * v.x + v.y * v.y + v.z * v.z;

    // uu * vv - uv * uv equals the squared length of the cross product of u and v, which is zero
    // for parallel directions.
    float divisor = uu * vv - uv * uv;

    // Parallel lines have no single closest point pair:
    if (MathUtil2.abs(divisor) < 1.1920929e-07F) {
      return new Coordinate(IntersectionKind.NONE, null);
    }

    // sI places the contact point along v from start and tI the other point along u from the other
    // start. They are not clamped to any range, so the points can lie on the lines beyond the
    // segments.
    float sI = (uw * uv - vw * uu) / divisor;

    float tI = (uv * sI + uw) / uu;

    Point3D contact = start.plus(v.scale(sI));
    Point3D other = segment.start.plus(u.scale(tI));

    return new Coordinate(IntersectionKind.POINT, new Segment(contact, other), sI, tI, null);
  }

  public Vector3D toVector() {
    return new Vector3D(start.copy(), end.vectorTo(start).normalize());
  }

  public Point3D getMidpoint() {
    return start.plus(end).scale(.5f);
  }

  public Point3D getDirection() {
    return end.vectorTo(start).normalize();
  }

  public Point3D getCounterpart() {
    return end.minus(start);
  }

  /**
   * The projected point's dot product with the direction, divided by its squared length, gives
   * ratio 0 at start and 1 at end; below 0 a copy of start is returned and above 1 a copy of end,
   * so a ratio of 1.4 returns end.
   */
  public Point3D closestPointTo(CurveSegment segment) {
    Point3D direction = end.vectorTo(start);
    float length = direction.lengthSquared();
    float ratio = segment.projectPoint(start).dot(direction) / length;

    Point3D result;
    if (ratio < 0) {
      result = start.copy();
    } else if (ratio > 1) {
      result = end.copy();
    } else {
      result = start.plus(direction.scale(ratio));
    }

    return result;
  }

  public float length() {
    return start.distance(end);
  }

  public float getClosestDistance() {
    return start.distanceToCurve(end);
  }

  /**
   * Moves both ends in place by draft along a normal and apart along the unit direction by fade
   * each, then returns this same segment. When a reference point is given, the normal is flipped
   * if it points away from that point as seen from the midpoint, so the offset goes toward it.
   */
  public Segment expandBy(float draft, float fade, Point3D segment) {
    Point3D center = getMidpoint();
    Point3D direction = getDirection();
    Point3D normal = start.minus(direction).normalize();
    if (segment != null) {
      Point3D center2 = center.vectorTo(segment);
      float sign = center2.dot(normal);
      if (sign < 0) {
        normal.negate();
      }
    }
    normal.multiplyBy(draft);
    start.addInPlace(normal);
    end.addInPlace(normal);
    direction.scaleBy(fade);
    start.subtractInPlace(direction);
    end.addInPlace(direction);
    return this;
  }

  public List<Point3D> sampleAlong(List<Point3D> points, float step, boolean add) {
    return sampleSegment(start, end, step, points, add);
  }

  /**
   * Appends points every step from start toward end, then the end; start only when add is true.
   * Length 10 and step 3 add points at 3, 6 and 9, then the end at 10. A null list is replaced by
   * a new one, which is returned. Step must be positive for the loop to end.
   */
  public static final List<Point3D> sampleSegment(Point3D start, Point3D end, float step,
      List<Point3D> points, boolean add) {
    if (points == null) {
      points = new ArrayList<>();
    }

    if (add) {
      points.add(start.copy());
    }

    float length = start.distance(end);
    if (length > step) {
      // Visit intermediate points:
      Point3D point = start.copy();
      Point3D step2 = end.vectorTo(start).withLength(step);

      do {
        point.addInPlace(step2);
        length -= step;
        points.add(point.copy());
      } while (length > step);
    }

    // The end point is always added:
    points.add(end.copy());

    return points;
  }

  @Override
  public String toString() {
    return start.toString() + Labels.text("") + end.toString();
  }

  public int hashCode() {
    return start.hashCode() + end.hashCode();
  }

  /**
   * Ends match in either order, so a segment equals its reverse.
   */
  @Override
  public boolean equals(final Object obj) {

    if (this == obj) {
      return true;
    }

    if (!(obj instanceof Segment)) {
      return false;
    }

    Segment segment = (Segment) obj;

    return (start.equals(segment.start) || start.equals(segment.end))
        && (end.equals(segment.end) || end.equals(segment.start));
  }

  // Decodes a string whose characters are XOR-encoded with two alternating keys
  public static String decode(Object encoded) {
    int unusedKey = (2 ^ 5) << 4 ^ 5 << 1;
    String s = (String) encoded;
    encoded = s;
    int length = s.length();
    char[] chars = new char[length];
    int secondKey = 4 << 3 ^ 4;
    int index;
    int cursor = index = length - 1;
    int firstKey = 2 << 3 ^ 5;
    // Walks from the last character backward, XORing it with firstKey and the one before it with
    // secondKey, so the keys alternate from the end; the result has the same length as the input.
    for (; cursor >= 0; cursor = index) {
      int position = index;
      char current = ((String) encoded).charAt(position);
      index--;
      chars[position] = (char) (current ^ firstKey);
      if (index < 0) {
        break;
      }
      int nextPosition = index;
      index--;
      chars[nextPosition] = (char) (((String) encoded).charAt(nextPosition) ^ secondKey);
    }
    return new String(chars);
  }

  public static String xorChars(String s) {
    return s;
  }
}
