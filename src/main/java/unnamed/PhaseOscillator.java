/*
 * Produces a wave whose output is a linear ramp of the current phase. Its phase advance is
 * modulated by a second Wave. Each sample is computed from the phase first, and the phase then
 * moves by the base frequency plus the inner oscillator's next value. reset, rewind and restart
 * each forward to the inner oscillator so that both stay in step.
 */
package unnamed;

public class PhaseOscillator extends Wave{
    public Wave innerOscillator;

    @Override
    public float nextValue() {
        // Maps phase 0 to offset minus amplitude and phase π to offset. With amplitude 2 and
        // offset 1, phase 0 gives -1 and phase π gives 1.
        this.value = (this.phase / 6.2831855f * 2.0f - 1.0f) * this.amplitude + this.offset;
        // The inner oscillator is sampled once per call, so each nextValue here also advances it.
        this.advancePhase(this.frequency + this.innerOscillator.nextValue());
        return this.value;
    }

    public PhaseOscillator(final float arg_offset, final float arg_amplitude,
        final Wave arg_inner_oscillator) {
        super(arg_offset, arg_amplitude);
        this.innerOscillator = arg_inner_oscillator;
    }

    @Override
    public void reset() {
        super.reset();
        this.innerOscillator.reset();
    }

    public PhaseOscillator(final float arg_offset, final float arg_amplitude,
                           final float arg_base_phase, final float arg_frequency) {
        // Supplies a FixedFloat built from 0.0f as the inner oscillator in place of one given by
        // the caller.
        this(arg_offset, arg_amplitude, arg_base_phase, arg_frequency, new FixedFloat(0.0f));
    }

    public PhaseOscillator(float arg_offset, float arg_amplitude, float arg_base_phase, float arg_frequency,
                           Wave arg_inner_oscillator) {
        super(arg_offset, arg_amplitude, arg_base_phase, arg_frequency);
        this.innerOscillator = arg_inner_oscillator;
    }

    @Override
    public void rewind() {
        super.rewind();
        this.innerOscillator.rewind();
    }

    @Override
    public void restart() {
        super.restart();
        this.innerOscillator.restart();
    }
}
