/*
 * Hands each action event, unchanged, to onEndDown of the composition dialog fixed at
 * construction, so the dialog does all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lowers the end of the composition dialog. */
public class EndDownListener implements ActionListener {
    public final CompositionDialog owner;

    public EndDownListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onEndDown(e);
    }
}
