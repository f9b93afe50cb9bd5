/*
 * Watches the property changes of a file chooser and hands a newly selected directory to the
 * import dialog to load.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import javax.swing.JFileChooser;

/** Choosing a folder in the source chooser of the import dialog loads it. */
public class SourceChooserPropertyListener implements PropertyChangeListener {
    public final ImportDialog owner;

    public SourceChooserPropertyListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Only the selected-file property counts, and only when its new value is a directory;
        // plain files and a null selection are ignored.
        if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName()) && e.getNewValue() instanceof File
                && ((File) e.getNewValue()).isDirectory()) {
            this.owner.loadSourceFolder((File) e.getNewValue());
        }
    }
}
