/*
 * Recomputes the given value columns of every frame in the background, one column at a time, and
 * after each column queues that column's refresh on the event thread.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.ActionBase;
import unnamed.ConstantStrings;

/**
 * Reads the given settings columns of all frames again from their settings and shows them.
 */
class FrameUpdateTask extends ActionBase<String, Void> {
  final MainWindow owner;
  final int[] columns;

  FrameUpdateTask(MainWindow owner, String title, String description, boolean cancellable, int[] columns) {
    super(title, description, cancellable);
    this.owner = owner;
    this.columns = columns;
  }

  @Override
  protected String doInBackground() {
    // Cancelling is checked only between columns, so a column once begun is finished for all
    // frames.
    for (int c = 0; c < this.columns.length && !isCancelled(); c++) {
      for (int i = 0; i < this.owner.getPhotos().size(); i++) {
        this.owner.getPhotos().get(i).recalculate(this.columns[c]);
      }
      SwingUtilities.invokeLater(new RowRefreshRunnable(this, this.columns[c]));
    }
    return ConstantStrings.decode("");
  }
}
