/*
 * A mutable two-component float vector whose public x and y fields are bound as required XML
 * attributes. Most operations come in two forms: in-place methods change the fields and return
 * this so calls can chain, while copy methods build a new Vector2f, often by copying this and then
 * calling the in-place form. Beyond arithmetic it offers length control, polar conversion,
 * rotation, reflection, clamping, geometric tests and random jitter through MathUtil2. Because
 * instances are mutable and passed by reference, a caller must copy before changing a vector it
 * shares.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class Vector2f implements Comparable<Position>, Position, TextFieldPainter
{
	public final float getX()
	{
		return x;
	}

	public final float getY()
	{
		return y;
	}

	/**
	 * Componentwise maximum stored in this; the static max and min and the maximize and minimize
	 * methods do the same into a new vector. Example: (1,5) with (3,2) gives (3,5).
	 */
	public final Vector2f maxInPlace(Vector2f other)
	{
		x = MathUtil2.maxFloat(x, other.x);
		y = MathUtil2.maxFloat(y, other.y);
		return this;
	}

	public final Vector2f minInPlace(Vector2f other)
	{
		x = MathUtil2.minFloat(x, other.x);
		y = MathUtil2.minFloat(y, other.y);
		return this;
	}

	/**
	 * Scales by the wanted length over the current length; a zero vector has no direction and is
	 * returned unchanged. Example: (3,4) to length 10 uses ratio 2 and gives (6,8).
	 */
	public final Vector2f setLength(float length)
	{
		float leu = (float) Math.sqrt(lengthSquared());
		if (leu > 0)
		{
			float ratio = length / leu;
			x *= ratio;
			y *= ratio;
		}
		return this;
	}

	/**
	 * acos needs a cosine in [-1,1]; with normalize false both vectors must already be unit length
	 * or the result can be NaN. Normalizing works on copies, so neither input changes.
	 */
	public final float angleTo(Position position, boolean normalize)
	{
		return (float) Math.acos(normalize? normalizedCopy().dot(position.normalizedCopy()) : dot(position));
	}

	public static final Vector2f max(Vector2f a, Vector2f b)
	{
		return new Vector2f(MathUtil2.maxFloat(a.x, b.x), MathUtil2.maxFloat(a.y, b.y));
	}

	/**
	 * A null argument yields NaN instead of throwing, and any comparison against NaN is false.
	 */
	public final float distanceSquared(Position position)
	{
		if (position == null)
		{
			return Float.NaN;
		}
		float dx = x - position.getX();
		float dy = y - position.getY();
		return (dx*dx) + (dy*dy);
	}

	public final Vector2f rotated90()
	{
		return new Vector2f(this).rotate90();
	}

	/**
	 * Counter-clockwise quarter turn in place, (x, y) to (-y, x), e.g. (1,2) to (-2,1); x2 keeps
	 * the old x because x is overwritten first.
	 */
	public final Vector2f rotate90()
	{
		float x2 = x;
		x = -y;
		y = x2;
		return this;
	}

	/**
	 * Stores the length in x and the atan2 angle in radians in y; the length is taken before y
	 * changes, and atan2 reads x before x changes. Example: (0,2) becomes (2, pi/2);
	 * polarToCartesian reverses it.
	 */
	public final Vector2f toPolar()
	{
		float x2 = length();
		y = (float) Math.atan2(y, x);
		x = x2;
		return this;
	}

	public static final Vector2f min(Vector2f a, Vector2f b)
	{
		return new Vector2f(MathUtil2.minFloat(a.x, b.x), MathUtil2.minFloat(a.y, b.y));
	}

	/**
	 * Accepts any Position, not only a Vector2f, and compares coordinates exactly with ==.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other instanceof Position)
		{
			Position position = (Position) other;
			return x == position.getX() && y == position.getY();
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		final int prime = 37;
		return prime * Float.floatToIntBits(x) + Float.floatToIntBits(y);
	}

	/**
	 * Identical coordinates give 0; otherwise the result is the difference of squared lengths,
	 * cast to int.
	 */
	public int compareTo(Position other)
	{
		if (x == other.getX() && y == other.getY())
		{
			return 0;
		}
		return (int) (lengthSquared() - other.lengthSquared());
	}

	public Vector2f(Position position)
	{
		x = position.getX();
		y = position.getY();
	}

	/**
	 * Compares squared lengths to skip a square root; a longer vector is normalized and then
	 * scaled to max in place. Example: (6,8) with max 5 gives (3,4).
	 */
	public final Vector2f clampLength(float max)
	{
		if (lengthSquared() > max * max)
		{
			normalize().scale(max);
		}
		return this;
	}

	/**
	 * Same test as clampLength, but this stays unchanged and a new vector is returned in both
	 * cases.
	 */
	public final Vector2f clampedLengthCopy(float max)
	{
		if (lengthSquared() > max * max)
		{
			return withLength(max);
		}
		return new Vector2f(this);
	}

	/**
	 * Serialized as a required XML attribute; public and mutable, so any holder of the reference
	 * can change it.
	 */
	@XmlAttribute(required = true) public float y;

	public final Vector2f rotatedCopy(float angle)
	{
		return new Vector2f(this).rotate(angle);
	}

	/**
	 * Each component is limited to the span from the rectangle's origin to origin plus its width
	 * or height.
	 */
	public final Vector2f clamp(Rect bounds)
	{
		x = MathUtil2.clampFloat(x, bounds.x, bounds.x + bounds.width);
		y = MathUtil2.clampFloat(y, bounds.y, bounds.y + bounds.height);
		return this;
	}

	public final Vector2f clamp(Vector2f min, Vector2f max)
	{
		x = MathUtil2.clampFloat(x, min.x, max.x);
		y = MathUtil2.clampFloat(y, min.y, max.y);
		return this;
	}

	public final Vector2f reflectedCopy(Position axis)
	{
		return copy().reflect(axis);
	}

	public final Vector2f difference(Position position)
	{
		return new Vector2f(x - position.getX(), y - position.getY());
	}

	@XmlAttribute(required = true) public float x;

	public final Vector2f set(Position position)
	{
		x = position.getX();
		y = position.getY();
		return this;
	}

	/**
	 * nextFloat lies in [0,1), so each component is drawn from [-1,1) before normalizing; if both
	 * come out 0, normalize leaves the zero vector.
	 */
	public static final Vector2f randomUnit(Random random)
	{
		return new Vector2f((random.nextFloat()*2f)-1f, (random.nextFloat()*2f)-1f).normalize();
	}

	/**
	 * Componentwise product as a new vector: other is copied and then multiplied by this, so
	 * neither operand changes.
	 */
	public final Vector2f multipliedBy(Position other)
	{
		return other.copy().multiplyInPlace(this);
	}

	/**
	 * Both components must be below a fixed small threshold in magnitude, so tiny rounding
	 * leftovers count as zero.
	 */
	public final boolean isZero()
	{
		return MathUtil2.absFloat(x) < 1.1920929e-07F && MathUtil2.absFloat(y) < 1.1920929e-07F;
	}

	// True when the vector lies within the given tolerance of the x or y axis.
	public final boolean isAxisAligned(float tolerance)
	{
		float absX = MathUtil2.absFloat(x);
		float absY = MathUtil2.absFloat(y);
		// Components are compared directly with 1 - tolerance, so the test suits unit-length
		// input; with tolerance 0.1, (0.95, 0.05) is aligned and (0.7, 0.7) is not.
		float limit = 1f - tolerance;
		if (absX > limit)
		{
			return absY < tolerance;
		}
		if (absY > limit)
		{
			return absX < tolerance;
		}
		return false;
	}

	/**
	 * Shared constants typed as Position; they are Vector2f instances with public fields, so they
	 * must not be changed through a cast.
	 */
	public static final Position ZERO = new Vector2f(0f, 0f);

	public Vector2f signedCopy()
	{
		return new Vector2f(this).sign();
	}

	public final Point3D toVec3XY()
	{
		return new Point3D(x, y, 0f);
	}

	public Vector2f()
	{
		y = 0;
		x = 0;
	}

	/**
	 * Linear blend: ratio 0 gives this and 1 gives other; (0,0) toward (10,4) at 0.25 gives
	 * (2.5,1). Ratios outside [0,1] extrapolate.
	 */
	public Vector2f interpolated(Position other, float ratio)
	{
		return new Vector2f(
					x + ((other.getX() - x) * ratio),
					y + ((other.getY() - y) * ratio));
	}

	public final Vector2f interpolated(Vector2f other, float ratio)
	{
		return new Vector2f(
					x + ((other.x - x) * ratio),
					y + ((other.y - y) * ratio));
	}

	public final Vector2f interpolate(Position other, float ratio)
	{
		x += (other.getX() - x) * ratio;
		y += (other.getY() - y) * ratio;
		return this;
	}

	/**
	 * Hands each component to the Interpolator as start, end and ratio, in that order.
	 */
	public Vector2f interpolate(Position other, float ratio, Interpolator i)
	{
		x = i.apply(x, other.getX(), ratio);
		y = i.apply(y, other.getY(), ratio);
		return this;
	}

	/**
	 * Reads x as radius and y as angle in radians; xc holds the new x because computing y needs
	 * the original x. (2, pi/2) becomes about (0,2).
	 */
	public final Vector2f polarToCartesian()
	{
		float xc = (float) (x * Math.cos(y));
		y = (float) (x * Math.sin(y));
		x = xc;
		return this;
	}

	public final Vector2f plus(Vector2f a)
	{
		return new Vector2f(x + a.x, y + a.y);
	}

	/**
	 * Inclusive test on squared distances: a point exactly distance away counts as within.
	 */
	public boolean isWithin(Position position, float distance)
	{
		return difference(position).lengthSquared() <= distance * distance;
	}

	public static final Vector2f randomUnit()
	{
		return randomUnit(MathUtil2.RANDOM);
	}

	/**
	 * Points on the edges count as inside.
	 */
	public boolean isInRect(Rect bounds)
	{
		if (x < bounds.x || x > bounds.x + bounds.width)
		{
			return false;
		}
		if (y < bounds.y || y > bounds.y + bounds.height)
		{
			return false;
		}
		return true;
	}

	public final Vector2f jitter(Vector2f seed)
	{
		return jitter(seed.x, seed.y);
	}

	public final Vector2f maximize(Vector2f a)
	{
		return new Vector2f(MathUtil2.maxFloat(x, a.x), MathUtil2.maxFloat(y, a.y));
	}

	/**
	 * Unit vector for an angle in radians measured from the positive x axis.
	 */
	public static final Vector2f fromAngle(float angle)
	{
		return new Vector2f((float) Math.cos(angle), (float) Math.sin(angle));
	}

	public final Vector2f copy()
	{
		return new Vector2f(this);
	}

	public final Vector2f normalizedCopy()
	{
		return new Vector2f(this).normalize();
	}

	public final float length()
	{
		return (float) Math.sqrt((x*x) + (y*y));
	}

	public final float distanceEuclidean(Position b)
	{
		if (b == null)
		{
			return Float.NaN;
		}
		float dx = x - b.getX();
		float dy = y - b.getY();
		return (float) Math.sqrt((dx*dx) + (dy*dy));
	}

	public final Vector2f set(Vector2f b)
	{
		x = b.x;
		y = b.y;
		return this;
	}

	// Difference to a, divided per component by the squares of b, normalized.
	public final Vector2f divide(Vector2f a, Vector2f b)
	{
		// Example: this (5,3), a (1,1), b (2,1) gives the difference (4,2), divided by (4,1) as
		// (1,2), normalized to about (0.447, 0.894).
		Vector2f point = minus(a);
		float bx = b.x*b.x;
		float by = b.y*b.y;
		float cx = point.x / bx;
		float cy = point.y / by;
		return new Vector2f(cx, cy).normalize();
	}

	/**
	 * Index 0 is x and 1 is y; any other index throws IllegalArgumentException and leaves the
	 * vector unchanged.
	 */
	public final Vector2f setComponent(int i, float a)
	{
		switch (i)
		{
			case 0:
				x = a;
				break;
			case 1:
				y = a;
				break;
			default:
				throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		return this;
	}

	public final Vector2f jitter(Random rnd, Vector2f maxDelta)
	{
		return jitter(rnd, maxDelta.x, maxDelta.y);
	}

	public final Vector2f jitter(Random rnd, float maxDelta)
	{
		return jitter(rnd, maxDelta, maxDelta);
	}

	public final Vector2f jitter(float maxDelta)
	{
		return jitter(maxDelta, maxDelta);
	}

	public final Vector2f scale(float a)
	{
		x *= a;
		y *= a;
		return this;
	}

	public static final Position UNIT_Y = new Vector2f(0f, 1f);

	/**
	 * Same index rule as setComponent(int).
	 */
	public final float getComponent(int i)
	{
		switch (i)
		{
			case 0:
				return x;
			case 1:
				return y;
			default:
				throw new IllegalArgumentException(TextDecoder.decode(""));
		}
	}

	/**
	 * Multiplies by the inverse length in place; a zero vector is returned unchanged instead of
	 * dividing by zero.
	 */
	public final Vector2f normalize()
	{
		float lenSquared = (x*x) + (y*y);
		if (lenSquared > 0f)
		{
			float mod = 1 / (float) Math.sqrt(lenSquared);
			x *= mod;
			y *= mod;
		}
		return this;
	}

	public final float dot(Position other)
	{
		return (x*other.getX()) + (y*other.getY());
	}

	/**
	 * Moves each component in place by a random signed factor from MathUtil2 times its own
	 * maximum; the seed and single-delta overloads route here, the Random overloads to the variant
	 * below.
	 */
	public final Vector2f jitter(float maxDeltaX, float maxDeltaY)
	{
		x += MathUtil2.randomSignedFloat()*maxDeltaX;
		y += MathUtil2.randomSignedFloat()*maxDeltaY;
		return this;
	}

	public final Vector2f multiplyInPlace(Vector2f scale)
	{
		x *= scale.x;
		y *= scale.y;
		return this;
	}

	public final Vector2f times(Vector2f other)
	{
		return new Vector2f(x * other.x, y * other.y);
	}

	public final Vector2f floorCopy()
	{
		return new Vector2f(this).floor();
	}

	public final float lengthSquared()
	{
		return (x*x) + (y*y);
	}

	// Perpendicular bisector of this and a, as the coefficients of ax + by + c = 0.
	public Point3D crossVec3(Vector2f a)
	{
		// Example: this (2,0) and a (0,0) give diff (2,0), sum (2,0) and dot 4, so 2x + 0y - 2 =
		// 0, the line x = 1 through the midpoint.
		Vector2f diff = minus(a);
		float cz = diff.dot(plus(a));
		return new Point3D(diff.x, diff.y, -cz / 2f);
	}

	public final Vector2f floor()
	{
		x = MathUtil2.floorFloat(x);
		y = MathUtil2.floorFloat(y);
		return this;
	}

	public final Vector2f plus(float dx, float dy)
	{
		return new Vector2f(x + dx, y + dy);
	}

	public Vector2f interpolated(Position other, float ratio, Interpolator i)
	{
		return new Vector2f(
					i.apply(x, other.getX(), ratio),
					i.apply(y, other.getY(), ratio));
	}

	public Vector2f interpolated(Vector2f other, float ratio, Interpolator i)
	{
		return new Vector2f(
					i.apply(x, other.x, ratio),
					i.apply(y, other.y, ratio));
	}

	public final Vector2f clampedCopy(Rect rect)
	{
		return new Vector2f(this).clamp(rect);
	}

	public final Vector2f setZero()
	{
		y = 0f;
		x = 0f;
		return this;
	}

	public final Vector2f setComponent(Axis a, float b)
	{
		switch (a)
		{
			case X:
				x = b;
				break;
			case Y:
				y = b;
				break;
		}
		return this;
	}

	// Snaps to the nearest unit axis vector, or to zero for short components.
	public final Vector2f snapToAxis()
	{
		// Example: (0.2, -0.8) sets x to 0 and then y to -1, giving (0,-1); (0.3, 0.1) becomes
		// zero.
		if (MathUtil2.absFloat(x) < .5f)
		{
			x = 0f;
		}
		else
		{
			x = x < 0? -1f : 1f;
			y = 0f;
		}
		if (MathUtil2.absFloat(y) < .5f)
		{
			y = 0f;
		}
		else
		{
			y = y < 0? -1f : 1f;
			x = 0f;
		}
		return this;
	}

	public final Vector2f fractionCopy()
	{
		return new Vector2f(this).fraction();
	}

	public final Vector2f add(Vector2f a)
	{
		x += a.x;
		y += a.y;
		return this;
	}

	public final Vector2f add(float dx, float dy)
	{
		x += dx;
		y += dy;
		return this;
	}

	public final Vector2f withLength(float leu)
	{
		return new Vector2f(this).setLength(leu);
	}

	public final Point3D toVec3YZ()
	{
		return new Point3D(0f, x, y);
	}

	public final Vector2f set(float a, float b)
	{
		x = a;
		y = b;
		return this;
	}

	/**
	 * The z part of the 3D cross product; positive when a lies counter-clockwise from this, e.g.
	 * (1,0) cross (0,1) is 1.
	 */
	public float cross(Position a)
	{
		return (x*a.getY()) - (y*a.getX());
	}

	public final Vector2f inverseCopy()
	{
		return copy().reciprocal();
	}

	/**
	 * Componentwise 1/x in place; by float division a zero component becomes infinity.
	 */
	public final Vector2f reciprocal()
	{
		x = 1f / x;
		y = 1f / y;
		return this;
	}

	public final Point3D toVec3XZ()
	{
		return new Point3D(x, 0f, y);
	}

	/**
	 * Uses the raw dot product, so both vectors must be unit length for acos to give the angle; a
	 * dot outside [-1,1] gives NaN.
	 */
	public final float angleTo(Position other)
	{
		return (float) Math.acos(dot(other));
	}

	public final Vector2f scaled(float a)
	{
		return new Vector2f(x * a, y * a);
	}

	public final Vector2f scaled(float a, float b)
	{
		return new Vector2f(x * a, y * b);
	}

	public final Vector2f scale(float a, float b)
	{
		x *= a;
		y *= b;
		return this;
	}

	public static final Position UNIT_X = new Vector2f(1, 0f);

	/**
	 * Float.MIN_VALUE is the smallest positive float, not the most negative one.
	 */
	public static final Position EPSILON = new Vector2f(Float.MIN_VALUE, Float.MIN_VALUE);

	public final Vector2f jitter(Random rnd, float maxDeltaX, float maxDeltaY)
	{
		x += MathUtil2.randomSigned(rnd)*maxDeltaX;
		y += MathUtil2.randomSigned(rnd)*maxDeltaY;
		return this;
	}

	public final float angle()
	{
		return (float) Math.atan2(y, x);
	}

	public final Vector2f minimize(Vector2f a)
	{
		return new Vector2f(MathUtil2.minFloat(x, a.x), MathUtil2.minFloat(y, a.y));
	}

	public final Vector2f minus(Vector2f other)
	{
		return new Vector2f(x - other.x, y - other.y);
	}

	/**
	 * Keeps the part above the floor, so with floorFloat as the floor the result lies in [0,1)
	 * even for negatives: -1.25 minus -2 gives 0.75.
	 */
	public final Vector2f fraction()
	{
		x -= (float) MathUtil2.floorFloat(x);
		y -= (float) MathUtil2.floorFloat(y);
		return this;
	}

	public final Vector2f subtract(float dx, float dy)
	{
		x -= dx;
		y -= dy;
		return this;
	}

	public Vector2f(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public final Vector2f invert()
	{
		x = -x;
		y = -y;
		return this;
	}

	public final Vector2f negated()
	{
		return new Vector2f(-x, -y);
	}

	public final Vector2f abs()
	{
		x = MathUtil2.absFloat(x);
		y = MathUtil2.absFloat(y);
		return this;
	}

	public final Vector2f absCopy()
	{
		return new Vector2f(this).abs();
	}

	public static final Position MAX = new Vector2f(Float.MAX_VALUE, Float.MAX_VALUE);

	public final Vector2f minus(float dx, float dy)
	{
		return new Vector2f(x - dx, y - dy);
	}

	/**
	 * Axis values other than X and Y read as 0 instead of throwing.
	 */
	public float getAxisComponent(Axis axis)
	{
		switch (axis)
		{
			case X:
				return x;
			case Y:
				return y;
			default:
				return 0f;
		}
	}

	/**
	 * Counter-clockwise rotation by radians in place; xc holds the new x so y is computed from the
	 * original x. (1,0) by pi/2 gives about (0,1).
	 */
	public final Vector2f rotate(float angle)
	{
		float cosA = (float) Math.cos(angle);
		float sinA = (float) Math.sin(angle);
		float xc = (cosA*x) - (sinA*y);
		y = (sinA*x) + (cosA*y);
		x = xc;
		return this;
	}

	/**
	 * Strict test per component, a square box rather than a circle: points (0.9, 0.9) apart are
	 * near for epsilon 1 though about 1.27 away.
	 */
	public boolean isNear(Position other, float epsilon)
	{
		return MathUtil2.absFloat(x-other.getX()) < epsilon &&
				MathUtil2.absFloat(y - other.getY()) < epsilon;
	}

	public Vector2f plus(Position a)
	{
		return new Vector2f(x + a.getX(), y + a.getY());
	}

	public final Vector2f subtract(Vector2f a)
	{
		x -= a.x;
		y -= a.y;
		return this;
	}

	/**
	 * Maps each component to -1, 0 or 1; -0f compares equal to 0 and maps to 0.
	 */
	public final Vector2f sign()
	{
		x = x < 0? -1f : x == 0? 0f : 1f;
		y = y < 0? -1f : y == 0? 0f : 1f;
		return this;
	}

	// The angles seen from this point towards the corners add up to a full turn only inside the triangle.
	public boolean isInTriangle(Vector2f a, Vector2f b, Vector2f c)
	{
		Vector2f v1 = minus(a).normalize();
		Vector2f v2 = minus(b).normalize();
		Vector2f v3 = minus(c).normalize();
		float sum = (float) (Math.acos(v1.dot(v2)) + Math.acos(v2.dot(v3)) + Math.acos(v3.dot(v1)));
		// The tolerance on the summed angles is .005 radians.
		return MathUtil2.absFloat(sum - 6.2831855F) <= .005f;
	}

	/**
	 * Computes 2(v·n)n - v and stores it in this; the axis must be unit length. Example: (1,1)
	 * about (1,0) gives dot 1, then (2,0) minus (1,1) is (1,-1).
	 */
	public final Vector2f reflect(Position axis)
	{
		return set(axis.scaled(dot(axis) * 2f).subtract(this));
	}

	/**
	 * Builds a new array on each call, x at index 0 and y at index 1.
	 */
	public float[] toArray()
	{
		return new float[] { x, y };
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(32);
		buffer.append(TextDecoder.decode("")).append(x).append(StringDecoder.decode("")).append(y).append("");
		return buffer.toString();
	}
}
