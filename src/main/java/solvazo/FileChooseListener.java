/*
 * Opens the folder selected in the export tree, unless it equals the current folder, in which case
 * a translated message is shown instead.
 */
package solvazo;

import com.twelvemonkeys.image.BufferedImageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ChooseTexts;
import unnamed.ExportTreeUI;

class FileChooseListener implements ActionListener {
    final MainWindow frame;

    @Override
    public void actionPerformed(ActionEvent arg0) {
        File f = ((ExportTreeUI)frame.exportTree.getUI()).getSelectedFile();
        // Stays false when no folder is current yet, so the first choice always opens.
        boolean equalsPrev = false;
        if (frame.main.getCurrentFolder() != null) {
            // The stored current folder is compared with the selected file's path string, so both
            // must use the same path form to match.
            equalsPrev = frame.main.getCurrentFolder().equals(f.getPath());
        }
        if (!equalsPrev) {
            frame.openFolder(f);
        } else {
            frame.showMessage(Messages.translate(BufferedImageFactory.K("")), Messages.translate(ChooseTexts.lookup("")), true);
        }
    }

    FileChooseListener(MainWindow mainWindow) {
        frame = mainWindow;
    }

}
