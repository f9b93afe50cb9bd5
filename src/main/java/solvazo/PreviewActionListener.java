/*
 * If the license holder reports activation, sends the export tree's selected file to the deflicker
 * processor with both flags set. Otherwise it shows a translated message and processes nothing.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.EncodedText;
import unnamed.ExportTreeUI;

class PreviewActionListener implements ActionListener {
    final MainWindow window;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {


        if (SolvaZoMain.licenseHolder.isActivated() && SolvaZoMain.licenseHolder.isActivated()) {
            // The return stops the message below from also being shown once processing has
            // started.
            this.window.deflickerProcessor.processTree(((ExportTreeUI) this.window.exportTree.getUI()).getSelectedFile(), true, true);
            return;
        }
        // Reached only when the license holder is not activated. The message is shown with a null
        // title and the true flag.
        this.window.showMessage(Messages.translate(new EncodedText(new long[]{}).toString()), (String) null, true);
    }

    PreviewActionListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }
}
