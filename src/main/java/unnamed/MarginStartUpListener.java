/*
 * Forwards each action event to the composition dialog's start-margin handler; the listener holds
 * only its final owner reference and no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the start margin of the composition dialog. */
public class MarginStartUpListener implements ActionListener {
    public final CompositionDialog owner;

    public MarginStartUpListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onMarginStartUp(e);
    }
}
