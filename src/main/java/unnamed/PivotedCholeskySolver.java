/*
 * Draws correlated random vectors from a covariance matrix. The constructor factors the matrix
 * with a pivoted Cholesky decomposition. Each getValues call feeds rank fresh draws from the
 * supplied distribution through the factor and adds an offset. At each step the decomposition
 * takes the largest remaining diagonal as pivot and stops once it falls below eps, storing an
 * n×rank factor, so rank-deficient matrices are allowed. decompose must run before the work vector
 * is sized from rank.
 */
package unnamed;

public class PivotedCholeskySolver implements DoubleArraySource {
	private int rank;
	private final double[] workVector;
	private final DoubleGetter distribution;
	private Matrix5 factor;
	private final double[] offset;

	public DoubleGetter getDistribution() {
		return this.distribution;
	}

	/**
	 * Writes the remaining Schur complement into the array obtained from getData while factoring.
	 */
	private void decompose(Matrix5 matrix, double eps) throws DefaultSolver {
		int n = matrix.getDimension();
		double[][] data = matrix.getData();
		double[][] l = new double[n][n];
		// pivotRow records the position chosen at each step, and perm maps logical positions to
		// original row indices.
		int[] pivotRow = new int[n];
		int[] perm = new int[n];

		for (int i = 0; i < n; i++) {
			perm[i] = i;
		}

		for (rank = 0; rank < n; rank++) {
			pivotRow[rank] = rank;
			for (int k = rank + 1; k < n; k++) {
				int pk = perm[k];
				int pr = perm[pivotRow[rank]];
				// The pivot is the largest diagonal, compared through perm; ties keep the earlier
				// position.
				if (data[pk][pk] > data[pr][pr]) {
					pivotRow[rank] = k;
				}
			}

			if (pivotRow[rank] != rank) {
				int t = perm[rank];
				perm[rank] = perm[pivotRow[rank]];
				perm[pivotRow[rank]] = t;
			}

			int pRank = perm[rank];
			// If the pivot at step 0 is below eps, even the largest diagonal is negligible and the
			// matrix is rejected. At later steps, any remaining diagonal below -eps also rejects
			// the matrix.
			if (data[pRank][pRank] < eps) {
				if (rank == 0) {
					throw new DefaultSolver();
				} else {
					for (int k = rank; k < n; k++) {
						if (data[perm[k]][perm[k]] < -eps) {
							throw new DefaultSolver();
						}
					}
					// the remaining diagonal is close to zero, so the rank is found
					rank++;
					break;
				}
			}

			double sqrt = MathUtil4.sqrt(data[pRank][pRank]);
			l[rank][rank] = sqrt;
			double inverse = 1.0D / sqrt;

			for (int r = rank + 1; r < n; r++) {
				int pr = perm[r];
				// L[r][rank] = A[r][pivot]/sqrt(pivot); e.g. a pivot of 4 and an entry of 2 give
				// sqrt 2, inverse 0.5 and an entry of 1, and the diagonal at r drops by 1.
				double lrk = inverse * data[pr][pRank];
				l[r][rank] = lrk;
				data[pr][pr] -= lrk * lrk;

				// Only off-diagonal entries among the remaining rows are updated, and both halves
				// are written so the array stays symmetric.
				for (int k = rank + 1; k < r; k++) {
					int rowK = perm[k];
					double lkk = data[pr][rowK] - lrk * l[k][rank];
					data[pr][rowK] = lkk;
					data[rowK][pr] = lkk;
				}
			}
		}

		this.factor = MatrixFactory.create(n, this.rank);

		for (int r = 0; r < n; r++) {
			for (int c = 0; c < this.rank; c++) {
				// Row r of l belongs to original row perm[r], so writing it there undoes the
				// pivoting.
				this.factor.setEntry(perm[r], c, l[r][c]);
			}
		}
	}

	public double[] getValues() {
		for (int i = 0; i < this.rank; i++) {
			// Exactly rank samples are drawn per call, one for each factor column.
			this.workVector[i] = this.distribution.get();
		}

		double[] result = new double[this.offset.length];

		for (int i = 0; i < result.length; i++) {
			result[i] = this.offset[i];

			for (int j = 0; j < this.rank; j++) {
				// result = offset + factor·z, accumulated one row at a time.
				result[i] += this.factor.getEntry(i, j) * this.workVector[j];
			}
		}

		return result;
	}

	public PivotedCholeskySolver(Matrix5 matrix, double eps, DoubleGetter distribution) throws DefaultSolver {
		int n = matrix.getDimension();
		// This constructor uses a zero offset, so samples are centred at zero.
		this.offset = new double[n];
		for (int i = 0; i < n; i++) {
			this.offset[i] = 0.0D;
		}
		this.decompose(matrix, eps);
		this.distribution = distribution;
		this.workVector = new double[this.rank];
	}

	public PivotedCholeskySolver(double[] offset, Matrix5 matrix, double eps, DoubleGetter distribution)
			throws DefaultSolver, DimensionMismatchException {
		int n = matrix.getDimension();
		if (offset.length != n) {
			throw new DimensionMismatchException(offset.length, n);
		}
		// The offset is cloned so that later changes to the caller's array do not shift the
		// samples.
		this.offset = (double[]) offset.clone();
		this.decompose(matrix, eps);
		this.distribution = distribution;
		this.workVector = new double[this.rank];
	}

	public int getRank() {
		return this.rank;
	}

	public Matrix5 getFactor() {
		return this.factor;
	}
}
