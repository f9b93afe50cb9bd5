package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remove button of the file list panel: takes the selected file out of the list.
 */
public class RemoveButtonListener implements ActionListener {
    public final ImageListPanel owner;

    public RemoveButtonListener(ImageListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.removeSelected();
    }
}
