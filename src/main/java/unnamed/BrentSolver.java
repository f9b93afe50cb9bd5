/*
 * Finds a minimum or maximum of a one-variable function inside a bracket with Brent's method,
 * which mixes parabolic interpolation with golden-section steps. solve reads the goal, bounds,
 * start point and accuracies from the base class and passes them to runBrent. runBrent samples the
 * function through evaluate and counts iterations with incrementIterationCount. For maximisation
 * every function value is negated, so one minimising loop serves both goals, and the stored result
 * is negated back.
 */
package unnamed;

public class BrentSolver extends UnivariateSolverBase {

	/**
	 * (3 - sqrt 5) / 2, about 0.382: the share of the remaining bracket that a golden-section step
	 * covers.
	 */
	private static final double GOLDEN_FRACTION = 0.5 * (3 - MathUtil4.sqrt(5.));

	public BrentSolver() {
		setMaxEvaluations(1000);
		setMaxIterations(100);
		setAbsoluteAccuracy(1E-11);
		setRelativeAccuracy(1E-9);
	}

	@Override
	public double solve() throws MaxIterationsException, FilterException {
		return runBrent(getGoal() == PlanOptions.MINIMIZE, getMin(), getStart(), getMax(), getRelativeAccuracy(), getAbsoluteAccuracy());
	}

	private double runBrent(boolean minimize, double min, double init, double max, double rel, double abs) throws MaxIterationsException, FilterException {
		// Both tolerances must be strictly positive; otherwise NumericValue2 is thrown carrying
		// the offending value.
		if (rel <= 0) {
			throw new NumericValue2(rel);
		}

		if (abs <= 0) {
			throw new NumericValue2(abs);
		}

		// The bounds may be given in either order, since lo and hi are sorted here; the start
		// point is not checked against them.
		double lo = min < max ? min : max;
		double hi = min < max ? max : min;
		double x = init;
		// x is the best point so far, w the second best and v the previous w; all three start at
		// init. d and e hold the last step and the step before it.
		double v = x;
		double w = x;
		double d = 0.0;
		double e = 0.0;

		double y = evaluate(x);
		if (!minimize) {
			y = -y;
		}

		double fw = y;
		double fv = y;

		while (true) {
			// Calculate the next step.
			final double m = 0.5 * (lo + hi);
			final double tol1 = rel * MathUtil4.abs(x) + abs;
			final double tol2 = 2 * tol1;

			// Default stopping criterion.
			if (!(MathUtil4.abs(x - m) > tol2 - 0.5 * (hi - lo))) {
				break;
			}
			double q = 0.0;
			double r = 0.0;

			// Is golden section step necessary?
			double p = 0;
			// A parabola is tried only when the step before last was longer than tol1; otherwise a
			// golden-section step is taken.
			if (MathUtil4.abs(e) > tol1) {
				// Fit parabola.
				r = (x - w) * (y - fv);
				q = (x - v) * (y - fw);
				p = (x - v) * q - (x - w) * r;

				q = 2 * (q - r);
				if (q > 0) {
					p = -p;
				} else {
					q = -q;
				}

				r = e;
				e = d;

				// The parabolic step is accepted only if it lands strictly inside (lo, hi) and is
				// shorter than half the step before last, which forces the steps to keep
				// shrinking.
				if (p > q * (lo - x) && p < q * (hi - x) && MathUtil4.abs(p) < MathUtil4.abs(0.5 * q * r)) {
					// Parabolic interpolation step.
					d = p / q;
					final double u = x + d;

					// f must not be evaluated too close to min or max.
					if (u - lo < tol2 || hi - u < tol2) {
						d = tol1;
						if (x > m) {
							d = -d;
						}
					}
				} else {
					// Golden section step.
					if (x < m) {
						e = hi - x;
					} else {
						e = lo - x;
					}
					d = GOLDEN_FRACTION * e;
				}
			} else {
				// Golden section step.
				if (x < m) {
					e = hi - x;
				} else {
					e = lo - x;
				}
				d = GOLDEN_FRACTION * e;
			}

			// Update by at least "tol1".
			final double u;
			// Steps shorter than tol1 are widened to tol1 in the same direction, so the new point
			// differs measurably from x.
			if (MathUtil4.abs(d) < tol1) {
				if (d >= 0) {
					u = x + tol1;
				} else {
					u = x - tol1;
				}
			} else {
				u = x + d;
			}

			double fx = evaluate(u);
			if (!minimize) {
				fx = -fx;
			}

			// Update lo, hi, v, w and x.
			if (fx <= y) {
				if (u < x) {
					hi = x;
				} else {
					lo = x;
				}
				v = w;
				w = x;
				x = u;
				fv = fw;
				fw = y;
				y = fx;
			} else {
				if (u < x) {
					lo = u;
				} else {
					hi = u;
				}
				if (fx <= fw || w == x) {
					v = w;
					w = u;
					fv = fw;
					fw = fx;
				} else if (fx <= fv || v == x || v == w) {
					v = u;
					fv = fx;
				}
			}

			incrementIterationCount();
		}

		// For maximisation the stored value is negated back; the method returns the abscissa x,
		// not the function value.
		setResult(minimize ? y : -y);
		return x;
	}
}
