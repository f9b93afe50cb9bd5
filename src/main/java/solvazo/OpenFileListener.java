/*
 * Opens the chooser's selected folder with the desktop's default handler.
 */
package solvazo;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import unnamed.BaseAccessor;
import unnamed.ExportTreeUI;

class OpenFileListener implements ActionListener {
  final MainWindow owner;

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    File directory = ((ExportTreeUI) this.owner.fileChooser.getUI()).getSelectedFile();

    // When Desktop is unsupported, the action does nothing at all.
    if (Desktop.isDesktopSupported())
      try {
        Desktop.getDesktop().open(directory);
      } catch (IOException e) {
        this.owner.showError(Messages.translate(BaseAccessor.decode("")), e.getMessage());
        Logger.error(e.getMessage(), e);
      }
  }

  OpenFileListener(MainWindow owner) {
    this.owner = owner;
  }
}
