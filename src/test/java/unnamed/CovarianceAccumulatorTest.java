/*
 * Checks the covariance of vectors added one at a time with bias correction on, the count, and the
 * refusal of a wrong-length vector.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CovarianceAccumulatorTest {

	@Test
	void unbiasedCovarianceOfTheAddedVectors() {
		CovarianceAccumulator c = new CovarianceAccumulator(2, true);
		c.add(new double[] { 1, 2 });
		c.add(new double[] { 2, 4 });
		c.add(new double[] { 3, 6 });
		Matrix5 cov = c.getCovariance();
		// x is 1, 2, 3 with mean 2 and y is twice x; dividing by n - 1 = 2 gives var x 1, cov 2,
		// var y 4.
		assertEquals(1.0, cov.getEntry(0, 0), 1e-12);
		assertEquals(2.0, cov.getEntry(0, 1), 1e-12);
		assertEquals(2.0, cov.getEntry(1, 0), 1e-12);
		assertEquals(4.0, cov.getEntry(1, 1), 1e-12);
		assertEquals(3, c.getCount());
		assertThrows(DimensionMismatchException.class, () -> c.add(new double[] { 1, 2, 3 }));
	}
}
