/*
 * Factors a symmetric matrix into an upper-triangular factor R with R transposed times R equal to
 * the input, working on the array from curve.getData(). The constructor first checks symmetry and
 * zeroes the lower triangle, then runs the row-wise factorization, rejecting pivots that are too
 * small. getScale returns the product of the squared diagonal entries. getSecondaryCurve wraps the
 * factor array in a Matrix5, and getPrimaryCurve returns its transpose; each is built on first
 * call and cached.
 */
package unnamed;

public class CholeskyDecomposition implements SpectrumSource {

	public static final double ABS_TOLERANCE = 1.0E-15D;

	public static final double REL_TOLERANCE = 1.0E-10D;

	private double[][] factors;

	private Matrix5 inverse;

	private Matrix5 lowerFactor;

	public CholeskyDecomposition(final Matrix5 curve, final double exp, final double opTolerance)
			throws DimensionException, DefaultOperationException, DefaultSolver {
		if (!curve.isSquare()) {
			throw new DimensionException(curve.getRowCount(), curve.getColumnCount());
		} else {
			final int order = curve.getRowCount();
			factors = curve.getData();
			inverse = null;
			lowerFactor = null;
			for (int row = 0; row < order; row++) {
				final double[] r = factors[row];
				for (int col = row + 1; col < order; col++) {
					final double[] c = factors[col];
					final double top_value = r[col];
					final double bottom_value = c[row];
					// The symmetry tolerance scales with the larger magnitude of the two mirrored
					// entries.
					final double upper_tolerance = exp * MathUtil4.max(MathUtil4.abs(top_value), MathUtil4.abs(bottom_value));
					if (MathUtil4.abs(top_value - bottom_value) > upper_tolerance) {
						throw new DefaultOperationException();
					}
					// The lower triangle is cleared because the result must be upper triangular.
					c[row] = 0.0D;
				}
			}
			for (int col = 0; col < order; col++) {
				final double[] f = factors[col];
				// A pivot below opTolerance throws DefaultSolver, which also stops sqrt from
				// seeing a negative value.
				if (f[col] < opTolerance) {
					throw new DefaultSolver();
				}
				f[col] = MathUtil4.sqrt(f[col]);
				final double inv_offset = 1.0D / f[col];
				// Row col is scaled by the pivot's inverse and its outer product is subtracted
				// from the trailing upper block; for [[4,2],[2,5]] this gives factor rows [2,1]
				// and [0,2].
				for (int row = order - 1; row > col; row--) {
					f[row] *= inv_offset;
					final double[] fr = factors[row];
					for (int sub_index = row; sub_index < order; sub_index++) {
						fr[sub_index] -= f[row] * f[sub_index];
					}
				}
			}

		}
	}

	public CholeskyDecomposition(final Matrix5 curve) throws DimensionException, DefaultOperationException, DefaultSolver {
		// ABS_TOLERANCE becomes the symmetry factor and REL_TOLERANCE the minimum pivot.
		this(curve, ABS_TOLERANCE, REL_TOLERANCE);
	}

	public Solver getSettings() {
		return new TriangularSolver(factors, null);
	}

	public double getScale() {
		// For the factor rows [2,1] and [0,2] this gives 2²·2² = 16, the determinant of
		// [[4,2],[2,5]].
		double l = 1.0D;
		for (int i = 0; i < factors.length; i++) {
			final double lii = factors[i][i];
			l *= lii * lii;
		}
		return l;
	}

	public Matrix5 getPrimaryCurve() {
		if (inverse == null) {
			inverse = getSecondaryCurve().transpose();
		}
		return inverse;
	}

	public Matrix5 getSecondaryCurve() {
		if (lowerFactor == null) {
			lowerFactor = MatrixFactory.createMatrix(factors);
		}
		return lowerFactor;
	}

}
