/*
 * On action, runs the deflicker processor with defaults on the chooser's selected file if the
 * license holder reports activation.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.EncodedText;
import unnamed.ExportTreeUI;

class ExportActionListener implements ActionListener {
  final MainWindow owner;

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    if (SolvaZoMain.licenseHolder.isActivated() && SolvaZoMain.licenseHolder.isActivated())
      this.owner.deflickerProcessor.processWithDefaults(jj2000.j2k.util.CON.K(""), ((ExportTreeUI) this.owner.fileChooser.getUI()).getSelectedFile(), true, true, true);
    else {
      // Without activation, a translated message is shown and nothing is processed.
      this.owner.showMessage(Messages.translate(new EncodedText(new long[]{}).toString()), (String) null, true);
    }
  }

  ExportActionListener(MainWindow owner) {
    this.owner = owner;
  }
}
