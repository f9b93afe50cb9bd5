/*
 * On each action, opens in the main window the file currently selected in the export tree, read
 * through the tree's ExportTreeUI.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ExportTreeUI;

class ConfirmListener implements ActionListener {
    final MainWindow window;


    ConfirmListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The cast requires that the tree still has an ExportTreeUI installed. Any other UI would
        // throw ClassCastException.
        this.window.openFolder(((ExportTreeUI) this.window.exportTree.getUI()).getSelectedFile());
    }
}
