/*
 * Forwards every action event it receives, unchanged, to the owning ImportDialog's
 * onLimitWidthToggled; the listener keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Width limit check box of the import dialog. */
public class LimitWidthCheckBoxListener implements ActionListener {
    public final ImportDialog owner;

    public LimitWidthCheckBoxListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onLimitWidthToggled(e);
    }
}
