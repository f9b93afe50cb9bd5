/*
 * Represents amplitude·cos(frequency·t + phase); evaluate computes it through MathUtil4.cos.
 */
package unnamed;

public class SinusoidFunction implements Wrapper {
    private final double amplitude;
    private final double frequency;
    private final double phase;

    public SinusoidFunction(double amplitude, double frequency, double phase) {
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.phase = phase;
    }

    public double getPhase() {
        return phase;
    }

    public double getAmplitude() {
        return amplitude;
    }

    /**
     * Multiplies the amplitude by the frequency and advances the phase by π/2. For a cosine this
     * yields the time derivative: amplitude 2 and frequency 3 give 6·cos(3t + phase + π/2).
     */
    public SinusoidFunction getInner() {
        return new SinusoidFunction(amplitude * frequency, frequency, phase + 1.5707963267948966);
    }

    public double evaluate(double time) {
        return this.amplitude * MathUtil4.cos(this.frequency * time + this.phase);
    }

    public double getFrequency() {
        return frequency;
    }
}
