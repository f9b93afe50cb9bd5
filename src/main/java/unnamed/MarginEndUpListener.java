/*
 * Forwards each action event to the composition dialog's end-margin handler; the listener holds
 * only its final owner reference and no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the end margin of the composition dialog. */
public class MarginEndUpListener implements ActionListener {
    public final CompositionDialog owner;

    public MarginEndUpListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onMarginEndUp(e);
    }
}
