/*
 * Action that reads a file list from the project settings, keeps the paths that still exist and
 * shows them in a FileListDialog centred on the main window, together with the current folder.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.FileListDialog;

class OpenFilesAction implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent ev) {
        String[] selectedFiles = this.owner.getPhotos().getSettingsData().getList(com.drew.lang.Aux.K(""));
        Vector files = new Vector();

        for (String f : selectedFiles) {
            // Paths that no longer exist are removed from the stored settings list and logged, so
            // they are dropped from the settings as well as from this dialog.
            if ((new File(f)).exists()) {
                files.add(f);
            } else {
                this.owner.getPhotos().getSettingsData().removeFromList(com.drew.lang.nUl.K(""), f);
                Logger.logMessage("" + f);
            }
        }

        selectedFiles = (String[]) files.toArray(new String[0]);
        // When no listed file still exists, no dialog is shown at all.
        if (selectedFiles != null && selectedFiles.length != 0) {
            FileListDialog fileError = new FileListDialog(SolvaZoMain.mainWindow, true, selectedFiles, this.owner.getCurrentFolder());
            fileError.setLocationRelativeTo(SolvaZoMain.mainWindow);
            fileError.setVisible(true);
            fileError.repaint();
        }

    }

    OpenFilesAction(MainWindow owner) {
        super();
        this.owner = owner;
    }

    final MainWindow owner;
}
