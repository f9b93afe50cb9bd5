package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menu item of the destination tree of the import dialog: takes the folder under the mouse as destination. */
public class DestinationMenuItemListener implements ActionListener {
    public final ImportDialog owner;

    public DestinationMenuItemListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (this.owner.getDestinationChooser().getSelectedFile() != null) {
            this.owner.setDestinationPath(this.owner.getDestinationChooser().getSelectedFile());
        }
    }
}
