/*
 * Button action that passes each event on to the owning file list dialog's closeDialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenFileListener implements ActionListener {
    public final FileListDialog owner;

    public OpenFileListener(FileListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.closeDialog(e);
    }
}
