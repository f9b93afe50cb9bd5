package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows a slider's value in a label whenever the value changes.
 */
public class ValueLabelUpdater implements ChangeListener {
    public final JSlider slider;
    public final JLabel label;

    public ValueLabelUpdater(JSlider slider, JLabel label) {
        this.slider = slider;
        this.label = label;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Reads the slider's current value, not the event, so the label shows whatever the slider
        // holds when notified.
        label.setText(String.valueOf(slider.getValue()));
    }
}
