package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import javax.swing.JFileChooser;

/** Choosing a folder in the destination chooser of the import dialog makes it the destination. */
public class DestinationChooserPropertyListener implements PropertyChangeListener {
    public final ImportDialog owner;

    public DestinationChooserPropertyListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Only selection changes carrying a File count; a cleared selection with a null value is
        // ignored.
        if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName()) && e.getNewValue() instanceof File) {
            this.owner.setDestinationPath((File) e.getNewValue());
        }
    }
}
