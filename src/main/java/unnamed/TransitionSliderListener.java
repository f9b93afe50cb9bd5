/*
 * Forwards every change event it hears to the owning CompositionDialog's onSliderMoved, passing
 * the event on unchanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Transition slider of the composition dialog. */
public class TransitionSliderListener implements ChangeListener {
    /**
     * The dialog that handles the events; set once at construction.
     */
    public final CompositionDialog owner;

    public TransitionSliderListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onSliderMoved(e);
    }
}
