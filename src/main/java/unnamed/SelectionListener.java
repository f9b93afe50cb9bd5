/*
 * Listens to a file chooser's property changes and enables the dialog's confirm button only while
 * exactly one file is selected.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class SelectionListener implements PropertyChangeListener
{
	public final FileChooserDialog owner;

	@Override
	public void propertyChange(PropertyChangeEvent arg0) {
		// Zero or several selected files disable the button.
		owner.confirmButton.setEnabled(owner.fileChooser.getSelectedFiles().length == 1);
	}

	/**
	 * @param fileChooserDialog
	 */
	public SelectionListener(FileChooserDialog fileChooserDialog) {
		this.owner = fileChooserDialog;
	}

}
