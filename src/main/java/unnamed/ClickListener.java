/*
 * Resets the panel's slider state to fixed values on each action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClickListener implements ActionListener {
    public final ControlPanel line;

    public ClickListener(final ControlPanel line) {
        this.line = line;
    }

    @Override
    public void actionPerformed(final ActionEvent line) {
        // The parameter shadows the field, so this.line is needed to reach the panel.
        this.line.setSliderState(50, 0, 0, false);
    }
}
