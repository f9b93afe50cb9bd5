/*
 * Applies edits for one photo list at one index on behalf of the main window. Afterwards it clears
 * the modified flag and resets the progress display. Unless the busy checkbox is already selected,
 * it then queues a progress animation that reaches the window through this task.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.ActionBase;
import unnamed.ApplyTexts;
import unnamed.StatusTexts;

class ApplyEditsTask extends ActionBase<String, Void> {
  final PhotoList photoItem;
  final int index;
  final boolean reset;
  final MainWindow owner;

  @Override
  protected String doInBackground() {

    // With reset set, the window is prepared before applying; otherwise only a log line is
    // written.
    if (this.reset) {
      this.owner.prepare();
    } else {
      Logger.info(ApplyTexts.decode(""));
    }

    try {
      Logger.info(StatusTexts.decode(""));
      this.owner.editor.apply(this.photoItem, this.index);
    } catch (Throwable t) {
      // Catching Throwable means even Errors from apply are shown and logged, and the cleanup
      // below still runs.
      this.owner.showError(Messages.translate(ApplyTexts.decode("")), Messages.translate(StatusTexts.decode("")));
      Logger.error(ApplyTexts.decode(""), t);
    }

    if (this.owner.isModified())
      this.owner.setModified(false);
    this.owner.setProgress(StatusTexts.decode(""), "", 0, 0);

    // The animation task selects this checkbox while it runs, so a selected box means one is
    // already active and no second one is queued.
    if (this.owner.busyCheck.isSelected()) {
      return ApplyTexts.decode("");
    }

    this.owner.progressTask = new ProgressAnimationTask(this, StatusTexts.decode(""), null, true);
    MainWindow.taskQueue.enqueue(this.owner.progressTask);
    return ApplyTexts.decode("");
  }

  ApplyEditsTask(MainWindow owner, String title, String description, boolean cancellable, boolean reset, PhotoList photoItem, int index) {
    super(title, description, cancellable);
    this.owner = owner;
    this.reset = reset;
    this.photoItem = photoItem;
    this.index = index;
  }
}
