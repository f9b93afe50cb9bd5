/*
 * Splits a 16-sample line into an 8-sample low band and an 8-sample high band with Cdf97Filter and
 * checks a flat line and a unit impulse against the 9/7 analysis low-pass.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class Cdf97FilterTest {

	private static float[][] split(float[] line) {
		float[] low = new float[line.length / 2];
		float[] high = new float[line.length / 2];
		// For the source and each band the start is 0 and the step 1; the source also passes its
		// length.
		new Cdf97Filter().transformForward(line, 0, line.length, 1, low, 0, 1, high, 0, 1);
		return new float[][] { low, high };
	}

	@Test
	void aFlatLineKeepsItsLevelInTheLowBandAndNoDetail() {
		float[] line = new float[16];
		java.util.Arrays.fill(line, 10f);
		float[][] bands = split(line);
		float[] tens = new float[8];
		java.util.Arrays.fill(tens, 10f);
		// Gain 1 at DC keeps the level 10 in every low sample, and a flat line has no detail.
		assertArrayEquals(tens, bands[0], 1e-4f);
		assertArrayEquals(new float[8], bands[1], 1e-4f);
	}

	@Test
	void anImpulseGivesTheNineTapLowPassOfTheStandard() {
		// the 9/7 analysis low-pass of JPEG 2000 (gain 1 at DC): 0.602949, 0.266864, -0.078223, -0.016864, 0.026749;
		// an impulse on an even sample shows its taps of even distance
		float[] line = new float[16];
		line[8] = 1f;
		// The impulse at even index 8 lands on low sample 4 under the centre tap; distances 2 and
		// 4 fall on samples 3, 5 and 2, 6.
		float[] low = split(line)[0];
		assertArrayEquals(new float[] { 0, 0, 0.026749f, -0.078223f, 0.602949f, -0.078223f, 0.026749f, 0 }, low, 2e-6f);
	}
}
