/*
 * Holds per-component coefficient rows that interpolate from lowerBound to upperBound over x in 0
 * to 1, plus correction rows derived from supplied derivatives. computeTable fills the table from
 * the bounds, scale, rate and derivatives; evaluate then reads it into values and slopes at x, and
 * errorNorm estimates error from the highest row. allocate sizes the table and precomputes the
 * weights that errorNorm uses. readExternal and writeExternal move the base scale, order and
 * coefficient rows, and the copy constructor copies only rows and order, leaving scale, rate,
 * upper bounds and derivatives null.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SplineCoefficients2 extends BaseSpline {

	private double[] rate;
	private double[] upperBound;
	/**
	 * Highest row in use, or -1 when there is no table; allocate sets it to 0, so callers assign
	 * it afterwards.
	 */
	private int order;
	private static final long serialVersionUID = 7320613236731409847L;
	private double[][] derivatives;
	private double[] scale;
	/**
	 * coefficients[j][i] is row j for component i. Rows 0 to 3 form the cubic base and rows from 4
	 * up hold corrections.
	 */
	private double[][] coefficients;
	/**
	 * Indexed by row minus 5, as errorNorm reads it.
	 */
	private double[] weights;
	@Override
	public Copyable copy() {
		return new SplineCoefficients2(this);
	}
	@Override
	public void readExternal(ObjectInput in) throws IOException {
		double d = readScale(in);
		// With lowerBound null, zCount is -1 and the inner loop reads nothing, which mirrors
		// writeExternal.
		int zCount = lowerBound == null ? -1 : lowerBound.length;
		int o = in.readInt();
		allocate(o);
		order = o;
		
		for (int j = 0; j <= order; j++) {
			for (int i = 0; i < zCount; i++) {
				coefficients[j][i] = in.readDouble();
			}
		}
		setScale(d);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		int zCount = lowerBound == null ? -1 : lowerBound.length;
		writeScale(out);
		out.writeInt(order);

		for (int j = 0; j <= order; j++) {
			for (int i = 0; i < zCount; i++) {
				out.writeDouble(coefficients[j][i]);
			}
		}
	}

	public SplineCoefficients2(SplineCoefficients2 splineCoefficients2) {
		super(splineCoefficients2);
		int zCount = lowerBound.length;
		rate = scale = upperBound = null;
		derivatives = null;

		if (splineCoefficients2.coefficients == null) {
			coefficients = null;
			order = -1;
		} else {
			allocate(splineCoefficients2.order);
			for (int i = 0; i < coefficients.length; i++) {
				coefficients[i] = new double[zCount];
				System.arraycopy(splineCoefficients2.coefficients[i], 0,
						coefficients[i], 0, zCount);
			}
			order = splineCoefficients2.order;
		}
	}

	public void computeTable(int derivs, double factor) {
		// The table only grows. It must reach row derivs+4, so derivs 2 calls allocate(6), giving
		// 7 rows and order 6.
		if (coefficients == null || coefficients.length <= derivs + 4)
			allocate(derivs + 4);

		this.order = derivs + 4;

		for (int i = 0; i < lowerBound.length; i++) {
			double s1 = factor * scale[i];
			double s2 = factor * rate[i];
			double t1 = upperBound[i] - lowerBound[i];
			double t2 = t1 - s2;
			double t3 = s1 - t1;
			double t4 = s2 - s1;

			coefficients[0][i] = lowerBound[i];
			coefficients[1][i] = t1;
			coefficients[2][i] = t2;
			coefficients[3][i] = t3;

			// A negative derivs keeps only the four cubic rows, with order 3.
			if (derivs < 0)
				continue;

			// Each correction is 16 times the gap between a supplied derivative and what the lower
			// rows give at the midpoint, so derivatives[0][i] equal to mid gives 0.
			double mid = 0.5 * (lowerBound[i] + upperBound[i]) + 0.125 * (t2 + t3);
			coefficients[4][i] = 16.0 * (derivatives[0][i] - mid);

			if (derivs > 0) {
				double slope = t1 + 0.25 * (t2 - t3);
				coefficients[5][i] = 16.0 * (derivatives[1][i] - slope);

				if (derivs > 1) {
					coefficients[6][i] = 16.0 * (derivatives[2][i] - t4 + coefficients[4][i]);

					if (derivs > 2) {
						double curve = 6.0 * (t3 - t2);
						coefficients[7][i] = 16.0 * (derivatives[3][i] - curve + 3.0 * coefficients[5][i]);

						// Runs only when derivs is 4 or more, and each row builds on rows j and
						// j+2 computed earlier.
						for (int j = 4; j <= derivs; j++) {
							double c1 = 0.5 * j * (j - 1);
							double c2 = 2.0 * c1 * (j - 2) * (j - 3);

							coefficients[j + 4][i] = 16.0
									* (derivatives[j][i] + c1
											* coefficients[j + 2][i] - c2
											* coefficients[j][i]);
						}
					}
				}
			}
		}
	}

	public SplineCoefficients2(double[] agiven, double[] b,
			double[] boundValues, double[] d, double[][] firstDeriv, boolean flag) {
		super(agiven, flag);
		scale = b;
		upperBound = boundValues;
		rate = d;
		derivatives = firstDeriv;
		// Sizes the table for every derivative row computeTable may read.
		allocate(firstDeriv.length + 4);
	}

	public SplineCoefficients2() {
		rate = scale = upperBound = null;
		derivatives = null;
		allocate(-1);
	}

	private void allocate(int maxdeg) {
		if(maxdeg < 0) {
			coefficients = null;
			weights = null;
			order = -1;
		} else {
			
			double[][] bt = new double[maxdeg + 1][];
			
			if (coefficients != null)
			{
				// Existing rows are kept as they are, and only the added rows are new arrays of
				// lowerBound's length.
				System.arraycopy(coefficients, 0, bt, 0, coefficients.length);
				for (int i = coefficients.length; i < bt.length; i++) {
					bt[i] = new double[lowerBound.length];
				}
			} else {
				for(int i = 0; i < bt.length; i++) bt[i] = new double[lowerBound.length];
			}
			
			coefficients = bt;

			if (maxdeg <= 4) {
				weights = null;

			} else {
				weights = new double[maxdeg - 4];

				for (int i = 0; i < weights.length; i++) {
					// For i=0 the weight is 1/25 times 0.5·sqrt(1/5), about 0.04 × 0.2236 =
					// 0.0089.
					weights[i] = 1.0 / ((i + 5) * (i + 5));
					double t = 0.5 * MathUtil4.sqrt((i + 1) / (double) (i + 5));

					for (int j = 0; j <= i; j++)
						weights[i] *= t / (j + 1);
				}
			}

			order = 0;
		}
	}

	@Override
	public void evaluate(double x, double s) {
		int zCount = lowerBound.length;
		double xComp = 1.0 - x;
		double xTerm = x - 0.5;
		double t2 = x * xComp;
		double t2Sq = t2 * t2;
		double t2Deriv = 2.0 * t2 * (1.0 - 2.0 * x);

		double t3 = 1.0 / step;
		double df = x * (2.0 - 3.0 * x) / step;
		double dg = ((3.0 * x - 4.0) * x + 1.0) / step;

		for (int i = 0; i < zCount; i++) {
			double t0 = coefficients[0][i];
			double t1 = coefficients[1][i];
			double t2Val = coefficients[2][i];
			double t3Val = coefficients[3][i];
			// At x=0 this gives row 0, which is lowerBound. At x=1 it gives row 0 plus row 1,
			// which equals upperBound.
			values[i] = t0 + x * (t1 + xComp * (t2Val * x + t3Val * xComp));
			slopes[i] = t3 * t1 + df * t2Val + dg * t3Val;

			// Corrections are scaled by (x(1-x))², which is zero at both ends, so the end values
			// stay exact. The loop evaluates them in powers of x-0.5, and e carries their
			// derivative.
			if (order > 3) {
				double e = 0.0;
				double g = coefficients[order][i];

				for (int j = order - 1; j > 3; j--) {
					double t = 1.0 / (j - 3);
					e = t * (xTerm * e + g);
					g = coefficients[j][i] + g * t * xTerm;
				}

				values[i] += t2Sq * g;
				slopes[i] += (t2Sq * e + t2Deriv * g) / step;
			}
		}

		// With zero step the divided slopes are infinite or NaN, so they are taken from
		// derivatives[1] instead.
		if (step == 0.0)
			System.arraycopy(derivatives[1], 0, slopes, 0, zCount);
	}

	public double errorNorm(double[] params) {
		double norm = 0.0;
		// Gives the RMS of the top row divided by params, times its weight. Below order 5 there is
		// no correction row with a weight, and the result is 0.
		if (order >= 5) {
			for (int i = 0; i < params.length; i++) {
				double t = coefficients[order][i] / params[i];
				norm += t * t;
			}

			norm = weights[order - 5] * MathUtil4.sqrt(norm / (double) params.length);
		}
		return norm;
	}
}
