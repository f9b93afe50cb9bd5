package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Open button of the file list panel: opens the selected file.
 */
public class OpenButtonListener implements ActionListener {
    public final ImageListPanel owner;

    public OpenButtonListener(ImageListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onOpen(e);
    }
}
