package unnamed;

/**
 * A periodic signal: a sine of the running phase, scaled by the amplitude and moved by the
 * offset. Sub-classes change the wave form or modulate it with other waves. Also a decoder of
 * the hidden strings.
 */
public class Wave {

    private static final float TWO_PI = 6.2831855f;

    /** Last value produced. */
    public float value;

    public float amplitude;

    public float offset;

    /** Current phase, in [0, 2 pi). */
    public float phase;

    /** Phase step of one call. */
    public float frequency;

    /** Phase step given at construction. */
    public float speed;

    /** Base phase step used by waves that add a modulation to it. */
    public float baseValue;

    /** Last output of waves that compute it apart from {@link #value}. */
    public float output;

    protected float initialPhase;

    protected boolean running = true;

    public Wave() {
    }

    public Wave(float amplitude, float frequency) {
        this(amplitude, frequency, 0.0f, 0.0f);
    }

    public Wave(float amplitude, float frequency, float offset, float phase) {
        this.amplitude = amplitude;
        this.frequency = frequency;
        // speed keeps the starting step so that reset can restore frequency after it changes.
        this.speed = frequency;
        this.baseValue = frequency;
        this.offset = offset;
        this.initialPhase = phase;
        // Goes through setPhase so that a starting phase outside [0, 2 pi) is wrapped. Example: -1
        // becomes about 5.2832.
        setPhase(phase);
    }

    /** The value at the current phase. */
    public float getValue() {
        value = offset + amplitude * (float) Math.sin(phase);
        return value;
    }

    /** The value at the current phase, then one step forward. */
    public float nextValue() {
        float v = getValue();
        // Value first, then the step: the first call gives the value at the starting phase.
        advancePhase(frequency);
        return v;
    }

    public float compute() {
        return nextValue();
    }

    public void advancePhase(float step) {
        // A stopped wave keeps its phase, but nextValue still recomputes the value.
        if (running) {
            setPhase(phase + step);
        }
    }

    public void setPhase(float p) {
        // Float % keeps the sign of p, so negative results are shifted up by one turn.
        p %= TWO_PI;
        if (p < 0) {
            p += TWO_PI;
        }
        phase = p;
    }

    /** Moves the phase on by the given step. */
    public void setStep(float step) {
        advancePhase(step);
    }

    /** Moves the phase on by the given step. */
    public void setLevel(float step) {
        advancePhase(step);
    }

    public void update() {
        nextValue();
    }

    /** Recomputes the value at the current phase without moving on. */
    public void refresh() {
        getValue();
    }

    public void rewind() {
        setPhase(initialPhase);
    }

    public void reset() {
        rewind();
        // Restores the construction step and clears the value; running is left as it was.
        frequency = speed;
        value = 0.0f;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void restart() {
        // Rewinds and runs again, but keeps the current frequency, unlike reset.
        rewind();
        start();
    }

    public void release() {
        // Only stops the wave; phase and value stay as they are.
        stop();
    }

    // Decoders of the hidden strings: give their argument back unchanged.
    public static String decode(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
