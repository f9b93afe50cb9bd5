/*
 * Saves one photo's image through the main window, then schedules a progress reset on the event
 * thread. An interruption returns a different status and skips the reset. setDone(true) runs in
 * every case, other exceptions included.
 */
package solvazo;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGQuality;

import javax.swing.SwingUtilities;

import solvazo.photo.PhotoAdjustments;

import unnamed.ActionBase;
import unnamed.LookupKeys2;

class SaveImageTask extends ActionBase {
  final PhotoAdjustments photoData;
  final boolean replace;
  final MainWindow owner;

  @Override
  protected String doInBackground() {
    try {
      this.owner.saveImage(this.photoData, this.replace);
      SwingUtilities.invokeLater(new ProgressResetTask(this));
      return JPEGQuality.K("");
    } catch (InterruptedException e) {
      return LookupKeys2.decode("");
    } finally {
      // The finally block marks the task done even when saveImage throws something other than
      // InterruptedException.
      this.setDone(true);
    }
  }

  SaveImageTask(MainWindow owner, String title, String description, boolean cancellable, PhotoAdjustments photoData, boolean replace) {
    super(title, description, cancellable);
    this.owner = owner;
    this.photoData = photoData;
    this.replace = replace;
  }
}
