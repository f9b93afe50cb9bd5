package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Import button of the import dialog: starts the import of the chosen tab. */
public class ImportButtonListener implements ActionListener {
    public final ImportDialog owner;

    public ImportButtonListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Hands the event straight to the owner dialog; the listener keeps no state.
        this.owner.onClearClicked(e);
    }
}
