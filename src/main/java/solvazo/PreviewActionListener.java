package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.EncodedText;
import unnamed.ExportTreeUI;

class PreviewActionListener implements ActionListener {
    final MainWindow window;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {


        if (SolvaZoMain.licenseChecker.isActivated() && SolvaZoMain.licenseChecker.isValid()) {
            this.window.exporter.export(((ExportTreeUI) this.window.exportTree.getUI()).getSelectedItem(), true, true);
            return;
        }
        this.window.showNotice(StringTranslator.translate(new EncodedText(new long[]{}).toString()), (String) null, true);
    }

    PreviewActionListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }
}
