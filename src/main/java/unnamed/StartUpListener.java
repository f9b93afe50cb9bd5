/*
 * Passes each action event unchanged to the owning composition dialog's onStartUp, which does the
 * actual work of raising the start.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the start of the composition dialog. */
public class StartUpListener implements ActionListener {
    public final CompositionDialog owner;

    public StartUpListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onStartUp(e);
    }
}
