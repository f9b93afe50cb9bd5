/*
 * Forwards each action of the subfolder check box to the import dialog's onSubfolderToggled
 * handler, passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Subfolder check box of the import dialog. */
public class CreateSubfolderCheckBoxListener implements ActionListener {
    public final ImportDialog owner;

    public CreateSubfolderCheckBoxListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onSubfolderToggled(e);
    }
}
