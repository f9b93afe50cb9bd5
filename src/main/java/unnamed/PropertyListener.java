package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Follows the chooser: a new current folder is opened and selected in the tree.
 */
public class PropertyListener implements PropertyChangeListener {
	public final ExportTreeUI owner;

	public PropertyListener(ExportTreeUI owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Only directory changes whose new value is a File are followed. Other chooser properties
		// and null values are ignored.
		if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(evt.getPropertyName()) && evt.getNewValue() instanceof File) {
			owner.resolveDirectory((File) evt.getNewValue(), true, false);
		}
	}
}
