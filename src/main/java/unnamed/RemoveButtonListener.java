package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remove button of the snapshot list: the panel's onOpen asks the controller to confirm and delete
 * the selected snapshot, which then takes it out of the list.
 */
public class RemoveButtonListener implements ActionListener {
    public final ImageListPanel owner;

    public RemoveButtonListener(ImageListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every click goes straight to the owner's onOpen with the same event; this class keeps no
        // state.
        owner.onOpen(e);
    }
}
