package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Open button of the snapshot list: closes the dialog with the selected snapshot kept, which the
 * controller then opens (the panel's onCancel closes without clearing the selection; its onClose
 * clears it first).
 */
public class OpenButtonListener implements ActionListener {
    public final ImageListPanel owner;

    public OpenButtonListener(ImageListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // onCancel keeps the selection so the controller can still open it, whereas onClose would
        // clear it.
        owner.onCancel(e);
    }
}
