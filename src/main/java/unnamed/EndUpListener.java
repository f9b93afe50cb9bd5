/*
 * Hands each action event to onEndUp of the composition dialog fixed at construction;
 * EndDownListener does the same with onEndDown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the end of the composition dialog. */
public class EndUpListener implements ActionListener {
    public final CompositionDialog owner;

    public EndUpListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onEndUp(e);
    }
}
