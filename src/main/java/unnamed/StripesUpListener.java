/*
 * Hands each action event of its source to the composition dialog's onStripesUp method, which does
 * all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the stripe count of the composition dialog. */
public class StripesUpListener implements ActionListener {
    public final CompositionDialog owner;

    public StripesUpListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onStripesUp(e);
    }
}
