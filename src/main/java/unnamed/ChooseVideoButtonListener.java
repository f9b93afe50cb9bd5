/*
 * Forwards each action event, unchanged, to the import dialog's onChooseFilesClicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Choose button of the import dialog. */
public class ChooseVideoButtonListener implements ActionListener {
    /**
     * The dialog whose handler runs on each event.
     */
    public final ImportDialog owner;

    public ChooseVideoButtonListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onChooseFilesClicked(e);
    }
}
