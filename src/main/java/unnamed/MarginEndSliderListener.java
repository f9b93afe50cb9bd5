/*
 * Forwards each change event to the dialog's margin-slider handler; the start-margin slider
 * listener calls the same handler, passing nothing but the event.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** End margin slider of the composition dialog. */
public class MarginEndSliderListener implements ChangeListener {
    public final CompositionDialog owner;

    public MarginEndSliderListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onMarginSliderMoved(e);
    }
}
