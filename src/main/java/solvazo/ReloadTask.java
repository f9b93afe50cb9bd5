/*
 * Reapplies the given rows, refreshes the cache, rebuilds the view and reopens the current folder.
 * It then resizes the frame slider, clears progress and queues a frame refresh task.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.ReloadTexts;

class ReloadTask extends ActionBase<String, Void> {
  final MainWindow owner;
  final int[] rows;

  @Override
  protected String doInBackground() {
    this.owner.applyRows(this.rows);
    this.owner.refreshCache();
    this.owner.rebuildView();
    // The folder path is read from the window only after the rebuild.
    this.owner.openFolder(new File(this.owner.getCurrentFolder()));
    this.owner.refreshView();
    // The maximum is the last frame index, so 10 photos give a range of 0 to 9 and an empty list
    // gives -1.
    this.owner.getFrameSlider().setMaximum(this.owner.photoList.size() - 1);
    this.owner.setProgress(com.drew.lang.NUl.K(""), "", 0, 0);
    // then the progress bar fades out
    MainWindow.taskQueue.enqueue(new FrameRefreshTask(this, "", "", true));
    return ReloadTexts.decode("");
  }

  ReloadTask(MainWindow owner, String title, String description, boolean cancellable, int[] rows) {
    super(title, description, cancellable);
    this.owner = owner;
    this.rows = rows;
  }
}
