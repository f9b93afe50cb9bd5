/*
 * Hands each action event straight to the dialog's onResizeToggled, so the dialog alone decides
 * what the check box's new state changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Resize check box of the import dialog. */
public class ResizeCheckBoxListener implements ActionListener {
    public final ImportDialog owner;

    public ResizeCheckBoxListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onResizeToggled(e);
    }
}
