/*
 * A Runnable that, when run, passes the photo's decoded image to the main window's
 * previewPanel.showImage.
 */
package solvazo;

import solvazo.photo.PhotoAdjustments;

class PhotoTask implements Runnable {
  final PhotoAdjustments photo;
  final MainWindow mainWindow;

  @Override
  public void run() {
    mainWindow.previewPanel.showImage(photo.getDecodedImage());
  }

  PhotoTask(MainWindow mainWindow, PhotoAdjustments photo) {
    this.mainWindow = mainWindow;
    this.photo = photo;
  }
}
