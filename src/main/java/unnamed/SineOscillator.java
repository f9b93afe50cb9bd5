/*
 * Emits amplitude·sin(phase) + offset on each call and then advances the phase by the frequency.
 */
package unnamed;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SineOscillator extends Wave {
    public SineOscillator(final float arg_offset, final float arg_amplitude) {
        super(arg_offset, arg_amplitude);
    }

    @Override
    public float nextValue() {
        // Samples before advancing, so the first call returns the value at the starting phase. For
        // example, phase 0 with amplitude 2 and offset 1 gives 1.
        this.value = (float)(Math.sin(this.phase) * this.amplitude) + this.offset;
        this.advancePhase(this.frequency);
        return this.value;
    }

    public SineOscillator() {
    }

    public SineOscillator(final float arg_offset, final float arg_amplitude,
                          final float arg_base_phase, final float arg_frequency) {
        super(arg_offset, arg_amplitude, arg_base_phase, arg_frequency);
    }
}
