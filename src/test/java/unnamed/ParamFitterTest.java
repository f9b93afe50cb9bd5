/*
 * Feeds ParamFitter 40 samples of 1.5·cos(2t + 0.3) at t = 0, 0.1, …, 3.9 and checks the fitted
 * amplitude, phase and value. A fit from only two samples must throw ConvergenceException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ParamFitterTest {

    @Test
    void fitsHarmonicFromGuessedStart() throws Exception {
        ParamFitter fitter = new ParamFitter(new GaussNewtonFitter(true));
        for (int i = 0; i < 40; i++) {
            double t = 0.1 * i;
            // Every sample gets the same third argument, 1.0.
            fitter.setParameters(t, 1.5 * Math.cos(2.0 * t + 0.3), 1.0);
        }
        SinusoidFunction f = fitter.fit();
        assertEquals(1.5, f.getAmplitude(), 1e-6);
        assertEquals(0.3, f.getPhase(), 1e-6);
        // 1.234 lies between sample points, so this checks the fitted curve rather than a stored
        // value.
        assertEquals(1.5 * Math.cos(2.0 * 1.234 + 0.3), f.evaluate(1.234), 1e-6);
    }

    @Test
    void needsFourSamples() {
        ParamFitter fitter = new ParamFitter(new GaussNewtonFitter(true));
        fitter.setParameters(0, 1, 1);
        fitter.setParameters(1, 0, 1);
        assertThrows(ConvergenceException.class, fitter::fit);
    }
}
