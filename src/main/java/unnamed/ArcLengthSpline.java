/*
 * Fits cubic segments through 2D points, one set for x and one for y, and finds a position from a
 * parameter t whose integer part picks the segment. Arc-length sampling walks the curve in small
 * parameter steps and sums the chord lengths. It caches checkpoints of cumulative distance so a
 * later query can resume from the nearest one. initialize must run before sampleAt, because it
 * creates the checkpoint list and seeds it with the curve start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Spline which is initially parameterized by its parameter (e.g. t).
 * It can then be re-parameterized by the arc length.
 */
public class ArcLengthSpline {
	public ArcLengthSpline(final float[][] points) {
		pointCount = points.length;

		final var x = new float[pointCount];
		final var y = new float[pointCount];
		for (var i = 0; i < pointCount; i++) {
			x[i] = points[i][0];
			y[i] = points[i][1];
		}

		// build parametric spline
		xCurves = SplineCoefficients.computeSegments(pointCount - 1, x);
		yCurves = SplineCoefficients.computeSegments(pointCount - 1, y);
	}

	/**
	 * testDistance caps each cached stride and testStep is the parameter increment per chord.
	 * Calling this again discards all checkpoints.
	 */
	public void initialize(final float testDistance, final float testStep) {
		maxLength = testDistance;
		stepSize = testStep;
		final var xOrigin = xCurves[0].evaluate(0);
		final var yOrigin = yCurves[0].evaluate(0);
		segments = new ArrayList<>();
		segments.add(new SplinePoint(xOrigin, yOrigin, 0));
	}

	/**
	 * Stops as soon as the summed chords reach length, so the result usually overshoots a little.
	 * Its arcLength is measured from t0 and is not cumulative.
	 */
	private SplinePoint advance(final float t0, final float length, final float step) {
		var t = t0;
		var p = pointAt(t);
		var distance = 0F;
		while (distance < length && t < pointCount) {
			t += step;
			final var p1 = pointAt(t);
			distance += distance(p, p1);
			p = p1;
		}
		final var r = new SplinePoint(p[0], p[1], 0);
		r.param = t;
		r.arcLength = distance;
		return r;
	}

	public final float[] pointAt(final float t) {
		final var res = new float[2];
		pointInto(t, res);
		return res;
	}

	public final void pointInto(float t, final float[] res) {
		if (t < 0) {
			t = 0;
		}
		// Clamping to one ulp below the last knot keeps the segment index at pointCount - 2. With
		// 4 points, t = 3 becomes just under 3, which gives segment 2 with a local parameter near
		// 1.
		if (t >= pointCount - 1) {
			t = pointCount - 1 - Math.ulp(pointCount - 1);
		}

		final var i = (int) t;
		final var a = t - i;

		res[0] = xCurves[i].evaluate(a);
		res[1] = yCurves[i].evaluate(a);
	}

	public final int getPointCount() {
		return pointCount;
	}

	private static float distance(final float[] p0, final float[] p1) {
		final var dx = p1[0] - p0[0];
		final var dy = p1[1] - p0[1];
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	public float[] sampleAt(final float targetDistance) {
		var last = segments.get(segments.size() - 1);
		// Extends the cache until it reaches the target or the end of the curve. A stride is
		// cached only if it covers more than 95% of maxLength, so a short final stride is walked
		// but not stored. With maxLength 10 and target 25, strides of about 10, 10 and 5 are
		// taken, and only the first two are cached.
		while (last.arcLength < targetDistance && targetDistance != 0) {
			float length = Math.min(targetDistance - last.arcLength, maxLength);
			final var r = advance(last.param, length, stepSize);
			if (r.param >= pointCount) {
				break;
			}
			if (r.arcLength > maxLength * 0.95f) {
				segments.add(r);
			}
			// The cached entry is this same object, so this in-place addition makes its stored
			// arcLength cumulative.
			r.arcLength += last.arcLength;
			last = r;
		}

		int i1 = 0;
		int i2 = segments.size() - 1;
		var seg = (SplinePoint) null;
		// Narrows i1..i2 around the target, and the scan below then picks the last checkpoint at
		// or before it.
		do {
			final var i = (i1 + i2) / 2;
			seg = segments.get(i);
			if (seg.arcLength < targetDistance) {
				if (i1 != i) {
					i1 = i;
					continue;
				}
			} else {
				if (i2 != i) {
					i2 = i;
					continue;
				}
			}
			break;
		} while (true);

		for (var i = i1; i <= i2; i++) {
			final var s = segments.get(i);
			if (s.arcLength <= targetDistance) {
				seg = s;
			} else {
				break;
			}
		}

		// Walks the remaining distance from that checkpoint, for example about 5 from the
		// checkpoint near 20 in the case above.
		final var delta = targetDistance - seg.arcLength;
		final var r = advance(seg.param, delta, stepSize);
		return new float[]
				{ r.x, r.y };
	}

	private final CubicSegment[] xCurves;
	private final CubicSegment[] yCurves;
	public final int pointCount;
	private float stepSize;
	private float maxLength;
	private List<SplinePoint> segments;
}
