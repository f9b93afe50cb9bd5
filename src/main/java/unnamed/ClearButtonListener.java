package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Button beside the import button: closes the import dialog. */
public class ClearButtonListener implements ActionListener {
    public final ImportDialog owner;

    public ClearButtonListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only forwards the event. The dialog decides what closing does.
        this.owner.onCloseClicked(e);
    }
}
