/*
 * Forwards each change event to the dialog's margin-slider handler; the end-margin slider listener
 * calls the same handler, passing nothing but the event.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Start margin slider of the composition dialog. */
public class MarginStartSliderListener implements ChangeListener {
    public final CompositionDialog owner;

    public MarginStartSliderListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onMarginSliderMoved(e);
    }
}
