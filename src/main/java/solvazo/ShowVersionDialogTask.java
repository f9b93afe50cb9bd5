/*
 * Runnable that shows an UpdateDialog with the version, a translated message and the about
 * record's path as HTML. A choice of 1 opens a decoded URL through the window.
 */
package solvazo;

import unnamed.ResourceDecoder;
import unnamed.UpdateDialog;

class ShowVersionDialogTask implements Runnable {
  ShowVersionDialogTask(MainWindow mainWindow, String version, LabelRecord aboutInfo) {
    this.mainWindow = mainWindow;
      this.version = version;
      this.aboutInfo = aboutInfo;
  }

  public void run() {
    UpdateDialog dialog = new UpdateDialog(this.mainWindow, "<html>Version <b style=\"color:#14A9FF;\">" + version + "" + Messages.translate(ResourceDecoder.decode("")), "<html>" + aboutInfo.getPath() + "</html>", Messages.translate(com.drew.metadata.xmp.nUl.K("")));
    dialog.setVisible(true);
    if (dialog.getChoice() == 1)
      mainWindow.openUrl(ResourceDecoder.decode(""));
  }

  final MainWindow mainWindow;
  final String version;
  final LabelRecord aboutInfo;
}
