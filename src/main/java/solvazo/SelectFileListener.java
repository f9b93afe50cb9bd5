/*
 * Shows information about the file selected in the export tree when an action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ExportTreeUI;

class SelectFileListener implements ActionListener {
    final MainWindow frame;

    @Override
    public void actionPerformed(ActionEvent arg0) {
        // The tree's UI must be an ExportTreeUI for this cast to succeed.
        File f = ((ExportTreeUI)frame.exportTree.getUI()).getSelectedFile();
        frame.showFileInfo(f);
    }

    SelectFileListener(MainWindow mainWindow) {
        frame = mainWindow;
    }

}
