/*
 * Tests polynomial fitting through NameStrings with GaussNewtonFitter, with its useLU flag on and
 * off, then weighting, and a refused call to optimize.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GaussNewtonFitterTest {

    private static double[] fitQuadratic(boolean useLU) throws Exception {
        // The 2 asks for a quadratic: the fit returns three coefficients, constant first.
        NameStrings fitter = new NameStrings(2, new GaussNewtonFitter(useLU));
        for (int i = -3; i <= 3; i++) {
            // Seven exact points of 1 - 2x + 0.5x^2 with equal weights, so both solves should
            // recover the coefficients to 1e-8.
            fitter.addPoint(i, 1 - 2 * i + 0.5 * i * i, 1.0);
        }
        return fitter.fit().getCoefficients();
    }

    @Test
    void fitsPolynomialThroughLuAndQr() throws Exception {
        assertArrayEquals(new double[] {1, -2, 0.5}, fitQuadratic(true), 1e-8);
        assertArrayEquals(new double[] {1, -2, 0.5}, fitQuadratic(false), 1e-8);
    }

    @Test
    void weightsPullTheFitAndMismatchIsRefused() throws Exception {
        // a constant fit is the weighted mean of the values
        NameStrings fitter = new NameStrings(0, new GaussNewtonFitter(true));
        fitter.addPoint(0, 1, 3.0);
        fitter.addPoint(1, 5, 1.0);
        // Weights 3 and 1 on the values 1 and 5 give (3*1 + 1*5) / 4 = 2.
        assertEquals(2.0, fitter.fit().getCoefficients()[0], 1e-9);

        GaussNewtonFitter optimizer = new GaussNewtonFitter(true);
        SampleSet samples = new SampleSet(optimizer);
        // With no samples and arrays of lengths 2, 3 and 1, optimize throws ConvergenceException
        // instead of returning.
        assertThrows(ConvergenceException.class, () -> optimizer.optimize(
                new BasisEvaluator(samples, new PolynomialEvaluator(null)), new double[2], new double[3], new double[1]));
    }
}
