package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Include-subfolders check box of the import dialog: counts the files again. */
public class IncludeSubfoldersItemListener implements ItemListener {
    public final ImportDialog owner;

    public IncludeSubfoldersItemListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Runs on both selection and deselection, so the owner is called for every change.
        this.owner.showImportDialog(e);
    }
}
