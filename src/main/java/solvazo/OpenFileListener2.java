/*
 * Opens the file selected in the export tree under a title made of a translated label, a space and
 * the file name.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ExportTreeUI;
import unnamed.OpenTexts;

class OpenFileListener2 implements ActionListener {
    final MainWindow frame;

    OpenFileListener2(MainWindow mainWindow) {
        frame = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The tree's UI must be an ExportTreeUI, otherwise the cast throws.
        File f = ((ExportTreeUI) frame.exportTree.getUI()).getSelectedFile();
        frame.openFile(Messages.translate(OpenTexts.lookup("")) + " " + f.getName(),
                f, true);
    }

}
