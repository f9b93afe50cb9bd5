/*
 * Immutable three-component double vector: every vector-valued operation returns a new instance,
 * and static constants cover the axes, zero, NaN and both infinities. Beyond arithmetic it
 * provides distances, norms, an angle routine that stays accurate for nearly parallel vectors,
 * conversion from spherical coordinates and a perpendicular finder. equals and hashCode treat
 * every vector with a NaN component as one value.
 */
package unnamed;

import java.io.Serializable;

public class Vec3
  implements Serializable {
  private static final long serialVersionUID = 5133268763396045979L;

  public static final Vec3 NEG_UNIT_X = new Vec3(-1.0D, 0.0D, 0.0D);

  public static final Vec3 UNIT_Y = new Vec3(0.0D, 1.0D, 0.0D);

  public static final Vec3 NEG_UNIT_Z = new Vec3(0.0D, 0.0D, -1.0D);

  public static final Vec3 NAN = new Vec3(Double.NaN, Double.NaN, Double.NaN);

  public static final Vec3 POSITIVE_INFINITY = new Vec3(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

  public static final Vec3 NEGATIVE_INFINITY = new Vec3(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);

  public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);

  public static final Vec3 UNIT_X = new Vec3(1.0D, 0.0D, 0.0D);
  private static final VectorFormatter FORMATTER = VectorFormatter.getInstance();
  public static final Vec3 NEG_UNIT_Y = new Vec3(0.0D, -1.0D, 0.0D);

  public static final Vec3 UNIT_Z = new Vec3(0.0D, 0.0D, 1.0D);

  private final double z;

  private final double y;

  private final double x;

  /**
   * Every NaN vector hashes to 8, which matches equals treating all such vectors as equal.
   */
  public int hashCode()
  {
    if (isNaN()) {
      return 8;
    }

    return 31 * (23 * MathUtil3.hash(this.x) + 
    			 19 * MathUtil3.hash(this.y) + 
    			 MathUtil3.hash(this.z));
  }

  public Vec3 addScaled(double a, Vec3 v)
  {
    return new Vec3(this.x + a * v.x, this.y + a * v.y, this.z + a * v.z);
  }

  public Vec3 scale(double a)
  {
    return new Vec3(a * this.x, a * this.y, a * this.z);
  }

  /**
   * Right-handed: cross(UNIT_X, UNIT_Y) = (0·0 − 0·1, 0·0 − 1·0, 1·1 − 0·0) = UNIT_Z.
   */
  public static Vec3 cross(Vec3 v1, Vec3 v2)
  {
    return new Vec3(v1.y * v2.z - v1.z * v2.y, v1.z * v2.x - v1.x * v2.z, v1.x * 
      v2.y - v1.y * v2.x);
  }

  public static double dot(Vec3 v1, Vec3 v2)
  {
    return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
  }

  public static double distance(Vec3 p1, Vec3 p2)
  {
    double dx = p2.x - p1.x;
    double dy = p2.y - p1.y;
    double dz = p2.z - p1.z;
    return MathUtil4.sqrt(dx * dx + dy * dy + dz * dz);
  }

  public static double squaredDistance(Vec3 p1, Vec3 p2)
  {
    double dx = p2.x - p1.x;
    double dy = p2.y - p1.y;
    double dz = p2.z - p1.z;
    return dx * dx + dy * dy + dz * dz;
  }

  public static double manhattanDistance(Vec3 p1, Vec3 p2)
  {
    double dx = MathUtil4.abs(p2.x - p1.x);
    double dy = MathUtil4.abs(p2.y - p1.y);
    double dz = MathUtil4.abs(p2.z - p1.z);
    return dx + dy + dz;
  }

  public static double chebyshevDistance(Vec3 p1, Vec3 p2)
  {
    double dx = MathUtil4.abs(p2.x - p1.x);
    double dy = MathUtil4.abs(p2.y - p1.y);
    double dz = MathUtil4.abs(p2.z - p1.z);
    return MathUtil4.max(MathUtil4.max(dx, dy), dz);
  }

  /**
   * Throws when either vector has zero length. When the cosine exceeds 0.9999 in magnitude, acos
   * is poorly conditioned, so the sine taken from the cross-product length is used instead,
   * subtracted from π for opposite directions. Example: UNIT_X and UNIT_Y give dot 0, and acos(0)
   * = π/2.
   */
  public static double angle(Vec3 v1, Vec3 v2)
  {
    double normProduct = v1.length() * v2.length();
    if (normProduct == 0.0D) {
      throw LocalizedException2.create(ErrorMessages4.ZERO_VECTOR);
    }

    double dot = dot(v1, v2);
    double threshold = normProduct * 0.9999D;
    if ((dot < -threshold) || (dot > threshold))
    {
      Vec3 v3 = cross(v1, v2);
      if (dot >= 0.0D) {
        return MathUtil4.asin(v3.length() / normProduct);
      }
      return 3.141592653589793D - MathUtil4.asin(v3.length() / normProduct);
    }

    return MathUtil4.acos(dot / normProduct);
  }

  /**
   * Linear combination a1·v1 + a2·v2 + a3·v3, computed per coordinate without building
   * intermediate vectors.
   */
  public Vec3(double a1, Vec3 v1, double a2, Vec3 v2, double a3, Vec3 v3)
  {
    this.x = (a1 * v1.x + a2 * v2.x + a3 * v3.x);
    this.y = (a1 * v1.y + a2 * v2.y + a3 * v3.y);
    this.z = (a1 * v1.z + a2 * v2.z + a3 * v3.z);
  }

  public double lengthSquared()
  {
    return this.x * this.x + this.y * this.y + this.z * this.z;
  }

  public Vec3(double a1, Vec3 v1, double a2, Vec3 v2, double a3, Vec3 v3, double a4, Vec3 v4)
  {
    this.x = (a1 * v1.x + a2 * v2.x + a3 * v3.x + a4 * v4.x);
    this.y = (a1 * v1.y + a2 * v2.y + a3 * v3.y + a4 * v4.y);
    this.z = (a1 * v1.z + a2 * v2.z + a3 * v3.z + a4 * v4.z);
  }

  public Vec3 subtractScaled(double a, Vec3 v)
  {
    return new Vec3(this.x - a * v.x, this.y - a * v.y, this.z - a * v.z);
  }

  public Vec3 add(Vec3 v)
  {
    return new Vec3(this.x + v.x, this.y + v.y, this.z + v.z);
  }

  public Vec3(double x, double y, double z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Vec3(double a, Vec3 v)
  {
    this.x = (a * v.x);
    this.y = (a * v.y);
    this.z = (a * v.z);
  }

  /**
   * Builds a unit vector: azimuth is measured in the x-y plane from the x axis, elevation from
   * that plane toward z, and cos²e(cos²a + sin²a) + sin²e = 1. Example: (0, 0) gives UNIT_X.
   */
  public Vec3(double azimuth, double elevation)
  {
    double cosEl = MathUtil4.cos(elevation);
    this.x = (cosEl * MathUtil4.cos(azimuth));
    this.y = (cosEl * MathUtil4.sin(azimuth));
    this.z = MathUtil4.sin(elevation);
  }

  public double getZ()
  {
    return this.z;
  }

  /**
   * Inverse of the constructor's azimuth argument, taken from atan2, so it lies in [−π, π].
   */
  public double azimuth()
  {
    return MathUtil4.atan2(this.y, this.x);
  }

  /**
   * Inverse of the constructor's elevation argument; a zero vector gives 0/0, so the result is
   * NaN.
   */
  public double polarAngle() {
    return MathUtil4.asin(this.z / length());
  }

  public double length()
  {
    return MathUtil4.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
  }

  public double getX()
  {
    return this.x;
  }

  public double getY()
  {
    return this.y;
  }

  public Vec3 negate()
  {
    return new Vec3(-this.x, -this.y, -this.z);
  }

  public Vec3 subtract(Vec3 v)
  {
    return new Vec3(this.x - v.x, this.y - v.y, this.z - v.z);
  }

  /**
   * Throws for a zero vector rather than returning NaN components.
   */
  public Vec3 normalize()
  {
    double s = length();
    if (s == 0.0D) {
      throw LocalizedException2.create(ErrorMessages4.ZERO_NORM);
    }
    return scale(1.0D / s);
  }

  public double manhattanNorm()
  {
    return MathUtil4.abs(this.x) + MathUtil4.abs(this.y) + MathUtil4.abs(this.z);
  }

  public double infinityNorm()
  {
    return MathUtil4.max(MathUtil4.max(MathUtil4.abs(this.x), MathUtil4.abs(this.y)), MathUtil4.abs(this.z));
  }

  public Vec3(double s1, Vec3 v1, double s2, Vec3 v2)
  {
    this.x = (s1 * v1.x + s2 * v2.x);
    this.y = (s1 * v1.y + s2 * v2.y);
    this.z = (s1 * v1.z + s2 * v2.z);
  }

  /**
   * At least one coordinate has magnitude no greater than 0.6 of the length, because three larger
   * ones would square-sum to more than 1.08 times the squared length. The other two then have a
   * nonzero root-sum-square, so the division is defined, and the result is a unit vector
   * orthogonal to this one. Example: UNIT_X fails the x test, passes the y test and gives (0, 0,
   * 1), up to the sign of zero.
   */
  public Vec3 perpendicular()
  {
    double threshold = 0.6D * length();
    if (threshold == 0.0D) {
      throw LocalizedException2.create(ErrorMessages4.ZERO_VECTOR);
    }

    if ((this.x >= -threshold) && (this.x <= threshold)) {
      double inverse = 1.0D / MathUtil4.sqrt(this.y * this.y + this.z * this.z);
      return new Vec3(0.0D, inverse * this.z, -inverse * this.y);
    }if ((this.y >= -threshold) && (this.y <= threshold)) {
      double inverse = 1.0D / MathUtil4.sqrt(this.x * this.x + this.z * this.z);
      return new Vec3(-inverse * this.z, 0.0D, inverse * this.x);
    }
    double inverse = 1.0D / MathUtil4.sqrt(this.x * this.x + this.y * this.y);
    return new Vec3(inverse * this.y, -inverse * this.x, 0.0D);
  }

  public boolean isNaN()
  {
    return (Double.isNaN(this.x)) || (Double.isNaN(this.y)) || (Double.isNaN(this.z));
  }

  /**
   * A vector with any NaN component is not infinite, even if another component is infinite.
   */
  public boolean isInfinite() {
    return (!isNaN()) && ((Double.isInfinite(this.x)) || (Double.isInfinite(this.y)) || (Double.isInfinite(this.z)));
  }

  /**
   * All vectors with a NaN component are equal to each other. Otherwise coordinates are compared
   * with ==, so 0.0 and −0.0 are equal.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other instanceof Vec3)) {
      Vec3 rhs = (Vec3)other;
      if (rhs.isNaN()) {
        return isNaN();
      }
      return (this.x == rhs.x) && (this.y == rhs.y) && (this.z == rhs.z);
    }
    return false;
  }
  public String toString() {
    return FORMATTER.format(this);
  }
}
