/*
 * Checks the wave generators call by call: a sine's value and phase, pausing and resetting, a
 * child wave adding to the phase step, and a harmonic wave summing odd harmonics.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class WaveTest {

	@Test
	void sineOscillatorStepsThroughOnePeriod() {
		// The values are 1 + 2 sin(k pi/2) for k = 0 to 4.
		SineOscillator wave = new SineOscillator(2f, (float) (Math.PI / 2), 1f, 0f);
		float[] expected = { 1f, 3f, 1f, -1f, 1f };
		for (float e : expected) {
			assertEquals(e, wave.nextValue(), 1e-5f);
		}
	}

	@Test
	void stoppedWaveKeepsItsPhaseAndResetGoesBackToTheStart() {
		SineOscillator wave = new SineOscillator(1f, 0.5f, 0f, 0.25f);
		wave.nextValue();
		wave.stop();
		float phase = wave.phase;
		wave.nextValue();
		// While stopped, a call leaves the phase where it was.
		assertEquals(phase, wave.phase, 0f);
		wave.start();
		wave.reset();
		// Reset goes back to the start phase 0.25, not to zero.
		assertEquals(0.25f, wave.phase, 1e-6f);
	}

	@Test
	void childWaveModulatesThePhaseStep() {
		LinkedMotionNode node = new LinkedMotionNode(1f, 0.1f, new FixedFloat(0.4f));
		node.nextValue();
		// Each step adds the node's own 0.1 and the child's 0.4.
		assertEquals(0.5f, node.phase, 1e-6f);
		node.nextValue();
		assertEquals(1.0f, node.phase, 1e-6f);
	}

	@Test
	void harmonicWaveSumsTheOddHarmonicsOfTheRunningPhase() {
		HarmonicWave wave = new HarmonicWave(1f, 0.5f, 0f, 0f, new FixedFloat(0.3f));
		assertEquals(0f, wave.compute(), 1e-6f);
		assertEquals(Math.sin(0.3) + Math.sin(0.9) / 3, wave.compute(), 1e-5f);
	}
}
