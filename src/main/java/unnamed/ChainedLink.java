/*
 * Produces a sine wave driven by two other waves. On each sample, the amplitude comes from the
 * child wave and the phase step is the base frequency plus the parent wave's output. reset, start
 * and stop first apply to this wave's own state and then forward to both linked waves, so all
 * three are driven together.
 */
package unnamed;

/** Wave whose amplitude follows a child wave and whose phase step is shifted by a parent wave. */
public class ChainedLink extends Wave {
    public Wave childLink;

    public Wave parentLink;

    public ChainedLink(final float initial, final float frequency, final Wave parent,
                       final Wave child) {
        super(initial, frequency);
        this.childLink = child;
        parentLink = parent;
    }

    public ChainedLink(final float initial, final float period, final float expected, final Wave parent,
                       final Wave child) {
        super(initial, period, 1, expected);
        this.childLink = child;
        this.parentLink = parent;
    }

    @Override
    public void reset() {
        super.reset();
        parentLink.reset();
        childLink.reset();
    }

    @Override
    public float nextValue() {
        // One call reads one value from the child before computing the sample and one from the
        // parent after it, so each linked wave is pulled once per sample.
        amplitude = childLink.nextValue();
        value = this.offset + (amplitude * (float)Math.sin(phase));
        advancePhase(frequency + parentLink.nextValue());
        return value;
    }

    @Override
    public void start() {
        super.start();
        childLink.start();
        parentLink.start();
    }

    @Override
    public void stop() {
        super.stop();
        childLink.stop();
        parentLink.stop();
    }
}
