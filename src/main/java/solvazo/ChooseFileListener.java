/*
 * On action, opens the file selected in the window's chooser; the chooser's UI must be an
 * ExportTreeUI or the cast fails.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ExportTreeUI;

class ChooseFileListener implements ActionListener {
  final MainWindow owner;

  ChooseFileListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    this.owner.openFolder(((ExportTreeUI) this.owner.fileChooser.getUI()).getSelectedFile());
  }
}
