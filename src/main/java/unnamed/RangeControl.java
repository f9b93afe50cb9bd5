/*
 * Maps the range 0 to 1 onto two stacked integer sliders of STEPS positions; each slider's
 * listener pushes the other along so lower never exceeds upper.
 */
package unnamed;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A range between 0 and 1 set with two sliders; the lower value never passes the upper one.
 */
public class RangeControl extends JPanel {
    public static final float DEFAULT_LOWER = 0.0F;
    public static final float DEFAULT_UPPER = 1.0F;
    /**
     * Resolution of the sliders: a value of 0.25 sits at position 250, and reads divide the
     * position back by 1000.
     */
    private static final int STEPS = 1000;

    private final JSlider lowerSlider = new JSlider(0, STEPS, Math.round(DEFAULT_LOWER * STEPS));
    private final JSlider upperSlider = new JSlider(0, STEPS, Math.round(DEFAULT_UPPER * STEPS));

    public RangeControl() {
        super(new GridLayout(2, 1));
        add(lowerSlider);
        add(upperSlider);
        lowerSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Moving the other slider fires its own listener, which then finds no violation,
                // so the pushing stops after one step.
                if (lowerSlider.getValue() > upperSlider.getValue()) {
                    upperSlider.setValue(lowerSlider.getValue());
                }
            }
        });
        upperSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (upperSlider.getValue() < lowerSlider.getValue()) {
                    lowerSlider.setValue(upperSlider.getValue());
                }
            }
        });
    }

    public float getLowerValue() {
        return (float) lowerSlider.getValue() / STEPS;
    }

    public float getUpperValue() {
        return (float) upperSlider.getValue() / STEPS;
    }

    public void setLowerValue(float value) {
        // Clamps to [0, 1] before scaling, so 1.7 becomes position 1000; a value above upper drags
        // the upper slider along through the listener.
        lowerSlider.setValue(Math.round(Math.max(0.0F, Math.min(1.0F, value)) * STEPS));
    }

    public void setUpperValue(float value) {
        upperSlider.setValue(Math.round(Math.max(0.0F, Math.min(1.0F, value)) * STEPS));
    }

    public void reset() {
        // Upper is raised to the maximum first, so neither this step nor lowering the lower slider
        // can trip the ordering listeners.
        upperSlider.setValue(Math.round(DEFAULT_UPPER * STEPS));
        lowerSlider.setValue(Math.round(DEFAULT_LOWER * STEPS));
    }
}
