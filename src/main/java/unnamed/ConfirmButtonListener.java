package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Confirm button of the destination chooser: takes the chosen folder. */
public class ConfirmButtonListener implements ActionListener {
    public final FileChooserDialog owner;

    public ConfirmButtonListener(FileChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog gets the event unchanged and does the work.
        this.owner.onApprove(e);
    }
}
