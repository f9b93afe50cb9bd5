/*
 * Tests the forward transform of two known signals, the unscaled inverse of one of them, and a
 * length that the transformer refuses.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FastFourierTransformerTest {

    @Test
    void transformsAndTransformsBack() {
        FastFourierTransformer fft = new FastFourierTransformer();
        // A constant signal puts all its weight at frequency 0: 1 + 1 + 1 + 1 = 4, and every other
        // bin is 0.
        Complex[] spectrum = fft.transform(new double[] {1, 1, 1, 1});
        assertEquals(4.0, spectrum[0].getReal(), 1e-12);
        for (int i = 1; i < 4; i++) {
            assertEquals(0.0, spectrum[i].getReal(), 1e-12);
            assertEquals(0.0, spectrum[i].getImaginary(), 1e-12);
        }
        // cos(2 pi k / 8) puts half its weight at frequencies 1 and 7
        double[] wave = new double[8];
        for (int k = 0; k < 8; k++) {
            wave[k] = Math.cos(2 * Math.PI * k / 8);
        }
        Complex[] s = fft.transform(wave);
        // Half of the 8 samples' weight, 4, lands at each of bins 1 and 7.
        assertEquals(4.0, s[1].getReal(), 1e-12);
        assertEquals(4.0, s[7].getReal(), 1e-12);
        assertEquals(0.0, s[2].getReal(), 1e-12);
        Complex[] back = fft.transformInverseUnscaled(s);
        assertEquals(wave[3], back[3].getReal(), 1e-12);
        // Three samples are refused.
        assertThrows(IllegalArgumentException.class, () -> fft.transform(new double[] {1, 2, 3}));
    }
}
