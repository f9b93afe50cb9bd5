/*
 * Forwards every action event it hears to the owning CompositionDialog's onTransitionUp, passing
 * the event on unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the transition of the composition dialog. */
public class TransitionUpListener implements ActionListener {
    /**
     * The dialog that handles the events; set once at construction.
     */
    public final CompositionDialog owner;

    public TransitionUpListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onTransitionUp(e);
    }
}
