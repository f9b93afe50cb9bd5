package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/** Keeps the output file of the destination chooser in step with the file chosen in its chooser. */
public class ChooserPropertyListener implements PropertyChangeListener {
    public final FileChooserDialog owner;

    public ChooserPropertyListener(FileChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName())) {
            this.owner.selectedFile = (File) e.getNewValue();
        }
    }
}
