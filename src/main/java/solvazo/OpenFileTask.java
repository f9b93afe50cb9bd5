/*
 * Runnable that logs a decoded message through Logger.error and then selects the given file in the
 * window's file chooser.
 */
package solvazo;

import java.io.File;

import unnamed.NameDecoder;

class OpenFileTask implements Runnable {
  final File file;
  final MainWindow owner;

  public void run() {
    Logger.error(NameDecoder.decode(""));
    owner.fileChooser.setSelectedFile(file);
  }

  OpenFileTask(MainWindow owner, File file) {
    this.owner = owner;
    this.file = file;
  }
}
