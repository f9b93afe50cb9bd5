package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/** Menu item of the destination tree of the import dialog: takes the folder under the mouse as destination. */
public class DestinationMenuItemListener implements ActionListener {
    public final ImportDialog owner;

    public DestinationMenuItemListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // the tree's right click that opened the menu took the folder under the mouse
        File folder = ((ExportTreeUI) this.owner.getDestinationChooser().getUI()).getSelectedFile();
        // With no folder under the mouse, the current destination stays.
        if (folder != null) {
            this.owner.setDestinationPath(folder);
        }
    }
}
