/*
 * Accumulates running sums and pairwise product sums of fixed-length vectors and turns them into a
 * covariance matrix on demand. add updates the sums for one sample. getCovariance computes each
 * entry as (n·Σxy − Σx·Σy) divided by n(n−1) when unbiased, or by n·n otherwise. reset clears the
 * sums and count for reuse, and equals and hashCode compare all of this state.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class CovarianceAccumulator implements Serializable {

	private final double[] sums;
	private final double[] crossSums;

	private static final long serialVersionUID = 4118372414238930270L;

	private long count;

	private final boolean unbiased;

	public CovarianceAccumulator(int argDim, boolean argUnbiased) {
		sums = new double[argDim];
		// The lower triangle including the diagonal has d(d+1)/2 cells, for example 6 for
		// dimension 3.
		crossSums = new double[argDim * (argDim + 1) / 2];
		count = 0;
		unbiased = argUnbiased;
	}

	public long getCount() {
		return count;
	}

	public void reset() {
		count = 0;
		Arrays.fill(sums, 0.0);
		Arrays.fill(crossSums, 0.0);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (unbiased ? 1231 : 1237);
		result = prime * result + (int) (count ^ (count >>> 32));
		result = prime * result + Arrays.hashCode(crossSums);
		result = prime * result + Arrays.hashCode(sums);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof CovarianceAccumulator))
			return false;
		CovarianceAccumulator other = (CovarianceAccumulator) obj;
		if (unbiased != other.unbiased)
			return false;
		if (count != other.count)
			return false;
		if (!Arrays.equals(crossSums, other.crossSums))
			return false;
		if (!Arrays.equals(sums, other.sums))
			return false;
		return true;
	}

	// crossSums holds the lower triangle of the product sums, row by row
	public void add(double[] inputs) throws DimensionMismatchException {
		// The length check runs before any sum changes, so a rejected sample leaves the state
		// untouched.
		if (inputs.length != sums.length) {
			throw new DimensionMismatchException(inputs.length, sums.length);
		}
		int i, j, k;
		for (i = k = 0; i < inputs.length; i++) {
			sums[i] += inputs[i];

			for (j = 0; j <= i; j++) {
				crossSums[k++] += inputs[i] * inputs[j];
			}
		}
		count++;
	}

	public Matrix5 getCovariance() {
		int n = sums.length;
		Matrix5 result = MatrixFactory.createMatrix(n, n);
		// With fewer than two samples, the matrix is returned as createMatrix made it, with no
		// entry set.
		if (count > 1) {
			double invN = 1.0 / (count * (unbiased ? (count - 1) : (count)));
			for (int i = 0, k = 0; i < n; i++) {
				for (int j = 0; j <= i; j++) {
					// k walks crossSums in the same row-by-row order that add used. For example,
					// samples 1 and 3 in one unbiased dimension give sums 4, crossSums 10 and invN
					// 0.5, so 0.5·(2·10 − 16) = 2.
					double total = invN * (count * crossSums[k++] - sums[i] * sums[j]);
					result.setEntry(i, j, total);
					// Each value is written to both (i, j) and (j, i) so the full matrix is
					// symmetric.
					result.setEntry(j, i, total);
				}
			}
		}
		return result;
	}
}
