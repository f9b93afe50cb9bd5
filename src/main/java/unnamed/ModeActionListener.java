package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ModeActionListener implements ActionListener {
    public final PhotoEditPanel owner;

    public ModeActionListener(PhotoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.applyControlsToPhoto();
        owner.updateButtonStates();
    }
}
