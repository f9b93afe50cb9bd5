/*
 * Shows an info dialog built from the path and name of the chooser's selected file, inside an HTML
 * label.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ExportTreeUI;
import unnamed.StringDecoder2;

class ShowPathListener implements ActionListener {
  final MainWindow owner;

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    File directory = ((ExportTreeUI) this.owner.fileChooser.getUI()).getSelectedFile();
    this.owner.showInfo(StringDecoder2.decode(""), "<html><b>Path:</b> " + directory.getPath() + "" + directory.getName() + "");
  }

  ShowPathListener(MainWindow owner) {
    this.owner = owner;
  }
}
