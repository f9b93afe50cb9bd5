package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Quaternion with float components w, x, y and z.
 */

@XmlAccessorType(XmlAccessType.FIELD)
public class Labels {

	@XmlAttribute(required = true)
	public float y;

	@XmlAttribute(required = true)
	public float z;

	@XmlAttribute(required = true)
	public float w;

	@XmlAttribute(required = true)
	public float x;

	public static final float SLERP_THRESHOLD = 0.9995f;

	/**
	 * Create a copy of the quaternion
	 * 
	 * @return
	 */

	public Labels copy() {
		return new Labels(w, x, y, z);
	}

	@Deprecated
	public Matrix4 toMatrix() {
		return toNewMatrix();
	}

	/**
	 * Normalise this quaternion
	 * 
	 * @return
	 */

	public Labels normalize() {
		final float n = (float) Math.sqrt(x * x + y * y + z * z + w * w);

// Near-zero length quaternions are left unchanged

		if (n > 0.00000011920928955078125f) {
			final float i = 1.0f / n;
			x *= i;
			y *= i;
			z *= i;
			w *= i;
		}

		return this;
	}

	/**
	 * Create a quaternion from the specified w component and axis
	 * 
	 * @param axis
	 * @param i 
	 */

	public Labels(final float i, final CurveSegment axis) {
		x = axis.getX();
		y = axis.getY();
		z = axis.getZ();
		w = i;
	}

	/**
	 * Attempt to compute the rotation between two 3d vectors
	 * 
	 * @param c0 source vector
	 * @param c1 target vector
	 * @return
	 */

	public static Labels rotationBetween(final CurveSegment c0, final CurveSegment c1) {
		final Point3D a = c0.getPoint();
		final CurveSegment b = c1.rotate((CurveSegment) a);

		return fromAxisAngle(b, (float) Math.atan2(b.getMagnitude() + 0.0001f, c1.dot(a)));
	}

	/**
	 * Set the value of this Labels to the given value
	 * 
	 * @param q the new value
	 * @return this
	 */

	public Labels set(final Labels q) {
		w = q.w;
		x = q.x;
		y = q.y;
		z = q.z;
		return this;
	}

	/**
	 * Subtract the given Labels from this Labels
	 * 
	 * @param lhs the Labels to subtract
	 * @return this for chaining
	 */

	public Labels subtract(final Labels lhs) {
		x -= lhs.x;
		y -= lhs.y;
		z -= lhs.z;
		w -= lhs.w;
		return this;
	}

	/**
	 * Generate a new matrix from this Labels object
	 * 
	 * @return the new matrix
	 */

	public Matrix4 toNewMatrix() {
		return fillMatrix(new Matrix4());
	}

	/**
	 * Set the elements of this Labels.
	 * 
	 * @param i the w component
	 * @param j the x component
	 * @param k the y component
	 * @param l the z component
	 * @return this for chaining
	 */

	public Labels set(final float i, final float j, final float k, final float l) {
		w = i;
		x = j;
		y = k;
		z = l;
		return this;
	}

	/**
	 * 
	 * Multiply this quaternion by another quaternion
	 * 
	 * @param o
	 * @return a new Labels holding the product
	 */

	public Labels multiply(final Labels o) {

		final Labels wynedChildQ = new Labels();

		wynedChildQ.w = (w * o.w) - (x * o.x) - (y * o.y) - (z * o.z);
		wynedChildQ.x = (w * o.x) + (x * o.w) + (y * o.z) - (z * o.y);
		wynedChildQ.y = (w * o.y) + (y * o.w) + (z * o.x) - (x * o.z);
		wynedChildQ.z = (w * o.z) + (z * o.w) + (x * o.y) - (y * o.x);

		return wynedChildQ;
	}

	/**
	 * Set as the spherical linear interpolation between this quaternion and
	 * another, using the speed argument to interpolate between them.
	 *
	 * @param b the second quaternion
	 * @param s the interpolation speed, from 0 to 1.
	 * @return this (for chaining)
	 */

	public Labels slerp(final Labels b, final float s) {

// Calculate the "cosine" of the angle between the quaternions, using
// the dot product

		float cosOmega = MathUtil2.clamp(this.dot(b), -1.0f, 1.0f);

		float aScale;
		float bScale;

// Calculate coefficients

		if ((1.0 - Math.abs(cosOmega)) >= 1.1920928955078125e-07) {

// Standard case (slerp)

			final double omega = Math.acos(Math.abs(cosOmega));
			double sinom = 1.0 / Math.sin(omega);

			aScale = (float) (Math.sin((1.0 - s) * omega) * sinom);
			bScale = (float) (Math.sin(s * omega) * sinom);
		} else

// "from" and "to" quaternions are very close

		{
			aScale = (1 - s);
			bScale = s;
		}

		if (cosOmega < 0) {
			w = (aScale * w) - (bScale * b.w);
			x = (aScale * x) - (bScale * b.x);
			y = (aScale * y) - (bScale * b.y);
			z = (aScale * z) - (bScale * b.z);
		} else {
			w = (aScale * w) + (bScale * b.w);
			x = (aScale * x) + (bScale * b.x);
			y = (aScale * y) + (bScale * b.y);
			z = (aScale * z) + (bScale * b.z);
		}

		return this;
	}

	/**
	 * Get the difference in between this quaternion and another quaternion
	 * 
	 * @param lhs
	 * @return
	 */

	public Labels difference(Labels lhs) {
		return new Labels(w - lhs.w, x - lhs.x, y - lhs.y, z - lhs.z);
	}

	/**
	 * Fills a matrix from this quaternion
	 * 
	 * @param matrix the matrix to fill
	 * @return the filled matrix
	 */

	public Matrix4 fillMatrix(final Matrix4 matrix) {
		float xx, xy, xz, yy, yz, zz, wx, wy, wz;
		final float x2 = x + x;
		final float y2 = y + y;
		final float z2 = z + z;
		xx = x * x2;
		xy = x * y2;
		xz = x * z2;
		yy = y * y2;
		yz = y * z2;
		zz = z * z2;
		wx = w * x2;
		wy = w * y2;
		wz = w * z2;

		return matrix.set(1 - (yy + zz), xy - wz, xz + wy, 0.0, xy + wz, 1 - (xx + zz), yz - wx, 0.0, xz - wy, yz + wx,
				1 - (xx + yy), 0.0, 0.0, 0.0, 0.0, 1.0);
	}

	/**
	 * Create a quaternion from the rotation part of a matrix
	 * 
	 * @param matrix the source matrix
	 * @return a new Labels
	 */

	public static Labels fromMatrix(final Matrix4 matrix) {
		final double[] l = new double[4];
		final double trace = matrix.m[0][0] + matrix.m[1][1] + matrix.m[2][2];

		if (trace > 0.0) {
			double s = Math.sqrt(trace + 1.0);
			l[3] = s * 0.5;
			s = 0.5 / s;
			l[0] = (matrix.m[1][2] - matrix.m[2][1]) * s;
			l[1] = (matrix.m[2][0] - matrix.m[0][2]) * s;
			l[2] = (matrix.m[0][1] - matrix.m[1][0]) * s;
		} else {
			final int[] next = { 1, 2, 0 };
			int i = 0;
			if (matrix.m[1][1] > matrix.m[0][0])
				i = 1;
			if (matrix.m[2][2] > matrix.m[i][i])
				i = 2;
			int j = next[i];
			int k = next[j];
			double s = Math.sqrt((matrix.m[i][i] - (matrix.m[j][j] + matrix.m[k][k])) + 1.0);
			l[i] = s * 0.5;

			s = 0.5 / s;

			l[3] = (matrix.m[j][k] - matrix.m[k][j]) * s;
			l[j] = (matrix.m[i][j] + matrix.m[j][i]) * s;
			l[k] = (matrix.m[i][k] + matrix.m[k][i]) * s;
		}
		return new Labels((float) l[3], (float) l[0], (float) l[1], (float) l[2]);
	}

	/**
	 * Set the identity quaternion in place
	 * 
	 * @return this (for chaining)
	 */

	public Labels setIdentity() {
		w = 1;
		x = 0;
		y = 0;
		z = 0;
		return this;
	}

	/**
	 * Create a Labels from the specified float elements.
	 * 
	 * @param i the w component
	 * @param j the x component
	 * @param k the y component
	 * @param l the z component
	 */

	public Labels(final float i, final float j, final float k, final float l) {
		w = i;
		x = j;
		y = k;
		z = l;
	}

	/**
	 * Scale this quaternion by a constant
	 * 
	 * @param lhs the constant to scale the Labels by
	 * @return a new Labels with the operation applied
	 */

	public Labels scale(final float lhs) {
		return new Labels(w * lhs, x * lhs, y * lhs, z * lhs);
	}

	/**
	 * Spherically interpolate to the destination Labels
	 * 
	 * @param destination the Labels to interpolate to
	 * @param percent     the percentage to interpolate by, from 0 to 1
	 * @return a new Labels for chaining
	 */

	public Labels slerpTo(final Labels destination, final float percent) {
		return copy().slerp(destination, percent);
	}

	/**
	 * Set the value of this Labels from a w component and a point
	 * 
	 * @param i    the w component
	 * @param axis the x, y and z components
	 * @return this
	 */

	public Labels set(final float i, final Point3D axis) {
		w = i;
		x = axis.x;
		y = axis.y;
		z = axis.z;
		return this;
	}

	/**
	 * Create a Labels from an axis and a rotation angle
	 * 
	 * @param axis        the axis of rotation
	 * @param rotateAngle the angle to rotate by
	 * @return a new Labels
	 */

	public static Labels fromAxisAngle(final CurveSegment axis, float rotateAngle) {
		rotateAngle *= 0.5f;

		final float sinAngle = MathUtil2.sin(rotateAngle);
		final float cosAngle = MathUtil2.cos(rotateAngle);

		return new Labels(cosAngle, axis.scale(sinAngle));
	}

	/**
	 * Get a Labels corresponding to pitch, yaw and roll
	 * 
	 * @param p
	 * @param y
	 * @param r
	 * @return
	 */

	public static Labels fromEuler(float p, float y, float r) {
		p *= 0.5f;
		y *= 0.5f;
		r *= 0.5f;

		final float sp = MathUtil2.sin(p);
		final float cp = MathUtil2.cos(p);
		final float sy = MathUtil2.sin(y);
		final float cy = MathUtil2.cos(y);
		final float sr = MathUtil2.sin(r);
		final float cr = MathUtil2.cos(r);

		final float cpcy = cp * cy;
		final float spsy = sp * sy;

		final Labels q = new Labels();

		q.x = sr * cpcy - cr * spsy;
		q.y = cr * sp * cy + sr * cp * sy;
		q.z = cr * cp * sy - sr * sp * cy;
		q.w = cr * cpcy + sr * spsy;

		return q;
	}

	/**
	 * Add another Labels to this Labels
	 * 
	 * @param rhs the Labels to add
	 * @return a new Labels containing the operation
	 */

	public Labels add(final Labels rhs) {
		return new Labels(w + rhs.w, x + rhs.x, y + rhs.y, z + rhs.z);
	}

	/**
	 * Get the length of this quaternion
	 * 
	 * @return the length
	 */

	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z + w * w);
	}

	/**
	 * Set as the spherical linear interpolation between this quaternion and
	 * another, using interpolator to interpolate between them.
	 *
	 * @param b            the second quaternion
	 * @param s            the interpolation speed, from 0 to 1.
	 * @param interpolater the interpolation
	 * @return this (for chaining)
	 */

	public Labels slerp(final Labels b, final float s, final Interpolator interpolater) {
		return slerp(b, interpolater.apply(0.0f, 1.0f, s));
	}

	/**
	 * @see Object#toString()
	 */
	@Override

	public String toString() {
		final StringBuffer sb = new StringBuffer(48);

		sb.append(DecodeException2.decode("")).append(x).append("").append(y).append("").append(z)
				.append(Suffixes.decode("")).append(w).append("");

		return sb.toString();
	}

	/**
	 * 
	 * Spherically interpolate to the destination Labels
	 * 
	 * @param destination
	 * @param percent
	 * @param interpolator
	 * @return
	 */

	public Labels slerpTo(final Labels destination, final float percent, final Interpolator interpolator) {
		return copy().slerp(destination, interpolator.apply(0.0f, 1.0f, percent));
	}

	/**
	 * Get the inner product of this quaternion with another
	 * 
	 * @param o the Labels to dot with
	 * @return the resulting value
	 */

	public float dot(final Labels o) {
		return x * o.x + y * o.y + z * o.z + w * o.w;
	}

	/**
	 * 
	 * Create a copy of another quaternion
	 * 
	 * @param o
	 */

	public Labels(final Labels o) {
		w = o.w;
		x = o.x;
		y = o.y;
		z = o.z;
	}

	/**
	 * 
	 * Add another Labels to this Labels in place
	 * 
	 * @param rhs the Labels to add
	 * @return this for chaining
	 */

	public Labels addInPlace(final Labels rhs) {
		x += rhs.x;
		y += rhs.y;
		z += rhs.z;
		w += rhs.w;
		return this;
	}

	/**
	 * Get an array representation of this quaternion
	 * 
	 * @return
	 */

	public float[] toArray() {
		return new float[] { w, x, y, z };
	}

	/**
	 * Return a xored string
	 *
	 * @param str the string
	 * @return the xored string
	 */

	public static String xorString(final Object str) {
		final int strL = ((String) str).length();
		final char[] strArray = new char[strL];

		final int strOffsetKeyA = (1 << 3) ^ 3;

		final int strOffsetKeyB = (3 << 3) ^ 3;

// Characters are decoded from the end, alternating between the two keys

		for (int i = strL - 1, j; i >= 0;) {
			strArray[j = i] = (char) (((String) str).charAt(j) ^ strOffsetKeyB);

			if (--i < 0)
				break;

			strArray[j = i--] = (char) (((String) str).charAt(j) ^ strOffsetKeyA);
		}

		return new String(strArray);
}

	/**
	 * Create an identity quaternion
	 */

	public Labels() {
		setIdentity();
	}

	/**
	 * Get the axis - angle representation of this quaternion
	 * 
	 * @return an array with the angle in radians as the first element, and the
	 *         axis as the last three elements
	 */

	public float[] toAxisAngle() {
		final float[] axis = new float[4];
		float scale = (float) Math.sqrt(1.0f - (w * w));

		if (scale < 0.00000011920928955078125f) {
			scale = 1.0f;
		} else {
			scale = 1.0f / scale;
		}

		axis[0] = (float) Math.acos(w) * 2.0f;
		axis[1] = x * scale;
		axis[2] = y * scale;
		axis[3] = z * scale;
		return axis;
	}

	/**
	 * Get the conjugate of this Labels
	 * 
	 * @return a new Labels
	 */

	public Labels conjugate() {
		final Labels q = new Labels();
		q.x = -x;
		q.y = -y;
		q.z = -z;
		q.w = w;
		return q;
	}

	/**
	 * Get a normalised copy of this quaternion
	 * 
	 * @return
	 */

	public Labels normalized() {
		return new Labels(this).normalize();
	}

	/**
	 * Scale this quaternion in place
	 * 
	 * @param scale the scale amount
	 * @return this for chaining
	 */

	public Labels scaleInPlace(final float scale) {
		x *= scale;
		y *= scale;
		z *= scale;
		w *= scale;
		return this;
	}

	public static String decode(String s) {
		return s;
	}

	public static String text(String s) {
		return s;
	}

	public static String label(String s) {
		return s;
	}
}
