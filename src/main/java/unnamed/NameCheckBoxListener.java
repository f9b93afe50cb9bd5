package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Check box of the subfolder name in the destination chooser. */
public class NameCheckBoxListener implements ActionListener {
    public final FileChooserDialog owner;

    public NameCheckBoxListener(FileChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Each toggle goes on as it is to the destination chooser dialog.
        this.owner.onCheckBoxToggled(e);
    }
}
