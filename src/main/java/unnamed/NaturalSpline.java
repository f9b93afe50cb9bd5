/*
 * Builds a smooth curve through 3D control points and samples it as a polyline. update snapshots
 * controlPoints into pointArray and sizes the work arrays, sampleSegments solves for a tangent at
 * each point and evaluates every span with BasisTable weights, and sampleAtSpacing resamples that
 * polyline at even distances using the running lengths from computeArcLength. Only controlPoints,
 * pointArray and tension are bound for XML; everything else is rebuilt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class NaturalSpline {
	public static final int DEFAULT_SAMPLES = 16;
	public static final float DEFAULT_TENSION = 0.25f;

	@XmlElement(name="p")
	public List<Point3D> controlPoints = new ArrayList<Point3D>();

	@XmlTransient
	public Point3D[] inTangents;
	
	/**
	 * Final tangent per point; computeTangents never writes the first or last entry, so they act
	 * as fixed boundary tangents.
	 */
	@XmlTransient
	public Point3D[] outTangents;
	
	@XmlElement
	public Point3D[] pointArray;
	
	/**
	 * Forward-sweep multipliers; index 0 is not used.
	 */
	@XmlTransient
	public float[] sweepCoeffs;

	@XmlTransient
	public List<Point3D> samples;
	
	/**
	 * Entry i is the polyline length from samples[0] to samples[i]; entry 0 stays 0.
	 */
	@XmlTransient
	public float[] arcLengths;

	@XmlAttribute
	public float tension;

	/**
	 * Cached 1/tension used in each sweep step; a tension of 0 makes it infinite.
	 */
	@XmlTransient
	public float invTension;

	@XmlTransient
	public BasisTable basis;

	@XmlTransient
	public int pointCount;

	/**
	 * Only point.getPoint() is stored, and the change shows up in sampling only after the next
	 * update.
	 */
	public NaturalSpline addControlPoint(CurveSegment point) {
		controlPoints.add(point.getPoint());
		return this;
	}

	public NaturalSpline addPoint(float x, float y, float z) {
		return addControlPoint(new Point3D(x, y, z));
	}

	/**
	 * Sums the straight distances between consecutive samples and stores the running totals. For
	 * example, samples at x = 0, 3, 5 give {0, 3, 5} and return 5. The array is reallocated only
	 * when the sample count changes.
	 */
	public float computeArcLength() {
		if (arcLengths == null || arcLengths != null && arcLengths.length != samples.size()) {
			arcLengths = new float[samples.size()];
		}
		float arcLength = 0.0f;
		for (int i = 1; i < arcLengths.length; ++i) {
			Point3D p0 = samples.get(i - 1);
			Point3D p1 = samples.get(i);
			arcLength += p0.arcLength(p1);
			arcLengths[i] = arcLength;
		}
		return arcLength;
	}

	// Tridiagonal solve: forward sweep, then back substitution into the out tangents.
	public void computeTangents() {
		// Needs at least three points, or the pointArray[2] access throws. Row 1 uses tension
		// directly, with outTangents[0] as its left boundary.
		sweepCoeffs[1] = -tension;
		inTangents[1].set(
			tension * (pointArray[2].x - pointArray[0].x - outTangents[0].x),
			tension * (pointArray[2].y - pointArray[0].y - outTangents[0].y),
			tension * (pointArray[2].z - pointArray[0].z - outTangents[0].z));

		// With the default tension 0.25, invTension is 4: sweepCoeffs[1] = -0.25 and
		// sweepCoeffs[2] = -1/(4 - 0.25), about -0.267.
		for (int i = 2; i < pointCount - 1; i++) {
			sweepCoeffs[i] = -1.0f / (invTension + sweepCoeffs[i - 1]);
			inTangents[i].set(
				-sweepCoeffs[i] * (pointArray[i + 1].x - pointArray[i - 1].x - inTangents[i - 1].x),
				-sweepCoeffs[i] * (pointArray[i + 1].y - pointArray[i - 1].y - inTangents[i - 1].y),
				-sweepCoeffs[i] * (pointArray[i + 1].z - pointArray[i - 1].z - inTangents[i - 1].z));
		}

		// Runs right to left because each tangent needs the next one, starting from the fixed last
		// entry.
		for (int i = pointCount - 2; i > 0; i--) {
			outTangents[i].set(
				inTangents[i].x + sweepCoeffs[i] * outTangents[i + 1].x,
				inTangents[i].y + sweepCoeffs[i] * outTangents[i + 1].y,
				inTangents[i].z + sweepCoeffs[i] * outTangents[i + 1].z);
		}
	}

	public NaturalSpline() {
		setTension(DEFAULT_TENSION);
	}

	public NaturalSpline(List<Point3D> bezier) {
		this(bezier, null, DEFAULT_TENSION);
	}

	public NaturalSpline(List<Point3D> bezier, BasisTable basis, float t) {
		// The points are copied into the list. basis may be null, in which case sampleSegments
		// builds one.
		controlPoints.addAll(bezier);
		this.basis = basis;
		setTension(t);
	}

	public NaturalSpline(Point3D[] bezier) {
		this(bezier, null, DEFAULT_TENSION);
	}

	public NaturalSpline(Point3D[] bezier, BasisTable basis, float t) {
		this(Arrays.asList(bezier), basis, t);
	}

	public List<Point3D> getControlPoints() {
		return controlPoints;
	};
	
	public float getTension() {
		return this.tension;
	}

	public int getPointCount() {
		return this.pointCount;
	}

	public List<Point3D> sample(float step) {
		return sampleAtSpacing(step, true);
	}

	/**
	 * Each target distance is placed on the chord that contains it by linear interpolation between
	 * that chord's two samples.
	 */
	public List<Point3D> sampleAtSpacing(float step, boolean includeEnd) {
		// Existing samples are reused as they are; they are rebuilt here with 16 per span only
		// when fewer than two exist.
		if (samples == null || samples.size() < 2) {
			sampleSegments(DEFAULT_SAMPLES);
		}

		float arcLength = computeArcLength();
		List<Point3D> target = new ArrayList<Point3D>();
		// For example, a step of 2 on a total length of 10 gives a stepSize of 0.2 and targets at
		// 0, 2, 4, 6 and 8.
		double stepSize = step / arcLength;
		for (double l = 0.0; l < 1.0; l += stepSize) {
			double target_l = l * arcLength;
			int i = 1;
			// Restarts at index 1 for every target; the scan stops because l < 1 keeps each target
			// below the final running length.
			while (target_l >= arcLengths[i]) {
				i++;
			}

			// For example, a target of 4 between running lengths 3 and 5 gives 0.5.
			float amount = (float) ((target_l - arcLengths[i - 1])
					/ (arcLengths[i] - arcLengths[i - 1]));

			Point3D u = samples.get(i - 1);
			Point3D v = samples.get(i);
			target.add(u.interpolate(v, amount));
		}

		// l never reaches 1, so the curve's end point is added here when includeEnd is set.
		if (includeEnd) {
			target.add(samples.get(samples.size() - 1));
		}

		return target;
	}

	/**
	 * Emits segmentCount points per span and then the last control point, so 3 points with 16
	 * segments give 33 samples.
	 */
	public List<Point3D> sampleSegments(int segmentCount) {
		update();
		if (segmentCount < 1) {
			segmentCount = 1;
		}
		// The table holds segmentCount+1 parameter values, and it is rebuilt only when that size
		// differs. The decrement below means each span skips its end value, which the next span or
		// the final append supplies.
		segmentCount++;
		if (this.basis == null || this.basis.count != segmentCount) {
			this.basis = new BasisTable(segmentCount);
		}

		if (samples == null) {
			samples = new ArrayList<Point3D>();
		} else {
			samples.clear();
		}

		computeTangents();

		Point3D u0 = new Point3D();
		Point3D v1 = new Point3D();

		segmentCount--;
		for (int i = 0; i < pointCount - 1; i++) {
			Point3D u = pointArray[i];
			Point3D v = pointArray[i + 1];

			// The two inner weights sit one tangent past u and one tangent before v.
			u0.set(u).add(outTangents[i]);
			v1.set(v).subtract(outTangents[i + 1]);

			for (int j = 0; j < segmentCount; ++j) {
				float x = u.x * this.basis.coeff0[j] +
									u0.x * this.basis.coeff1[j] +
									v1.x * this.basis.coeff2[j] +
									v.x * this.basis.coeff3[j];

				float y = u.y * this.basis.coeff0[j] +
									u0.y * this.basis.coeff1[j] +
									v1.y * this.basis.coeff2[j] +
									v.y * this.basis.coeff3[j];

				float z = u.z * this.basis.coeff0[j] +
									u0.z * this.basis.coeff1[j] +
									v1.z * this.basis.coeff2[j] +
									v.z * this.basis.coeff3[j];

				this.samples.add(new Point3D(x, y, z));
			}
		}

		samples.add(pointArray[pointArray.length - 1]);
		return samples;
	}

	public NaturalSpline setControlPoints(List<Point3D> controlPoints) {
		this.controlPoints.clear();
		// Fills the existing list rather than adopting the caller's, storing each entry through
		// getPoint().
		for (Point3D Point3D : controlPoints) {
			addControlPoint(Point3D);
		}
		return this;
	}

	public NaturalSpline setTension(float tension) {
		this.tension = tension;
		this.invTension = 1.0f / tension;
		return this;
	}

	/**
	 * Re-copies pointArray on every call, but reallocates the tangent and sweep arrays only when
	 * the point count changes, so otherwise the old tangent values carry over.
	 */
	public void update() {
		this.pointCount = controlPoints.size();
		boolean resize = false;
		if (pointArray == null) {
			resize = true;
		} else if (this.pointArray != null && this.pointArray.length != this.pointCount) {
			resize = true;
		}
		
		if (resize) {
			this.inTangents = new Point3D[this.pointCount];
			this.outTangents = new Point3D[this.pointCount];
			this.sweepCoeffs = new float[this.pointCount];
	
			for (int i = 0; i < this.pointCount; i++) {
				this.inTangents[i] = new Point3D();
				this.outTangents[i] = new Point3D();
			}
			// Recomputes invTension from the tension field, which may have been set without
			// setTension.
			setTension(this.tension);
		}
		
		pointArray = controlPoints.toArray(new Point3D[0]);
	}
}
