/*
 * Opens a folder when the action fires: with an activated license it opens the file chooser's
 * selected file; otherwise it calls openFolder with null paths and true.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ExportTreeUI;

class OpenFolderActionListener implements ActionListener {
  final MainWindow owner;

  public void actionPerformed(ActionEvent e) {
    if ((SolvaZoMain.licenseHolder.isActivated()) && (SolvaZoMain.licenseHolder.isActivated()))
      owner.openFolder(((ExportTreeUI)owner.fileChooser.getUI()).getSelectedFile());
    else
      owner.openFolder((String)null, (String)null, true);
  }

  OpenFolderActionListener(MainWindow owner) {
    this.owner = owner;
  }
}
