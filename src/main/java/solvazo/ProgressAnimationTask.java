/*
 * Fades the main window's progress bar after an apply. The busy checkbox is selected first so that
 * the apply task queues no second animation. The update steps then run on the event thread.
 * Finally the checkbox is cleared, full opacity is restored, view mode 1 is set and the view is
 * refreshed.
 */
package solvazo;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import unnamed.ActionBase;

class ProgressAnimationTask extends ActionBase<String, Void> {
  /**
   * Used only to reach the owning window through its owner field.
   */
  final ApplyEditsTask applyTask;

  // Runs 50 indicator updates on the EDT, then resets the indicator.
  @Override
  protected String doInBackground() {
    this.applyTask.owner.busyCheck.setSelected(true);

    for (int i = 0; i < 50; i++) {
      // The loop index is copied into a local so it can be handed to the updater.
      int step = i;

      try {
        // invokeAndWait blocks until each step finishes, so the steps run in order. A failed step
        // resets alpha to 1 and the loop goes on.
        SwingUtilities.invokeAndWait(new OpacityUpdater(this, step));
      } catch (InterruptedException ignored) {
        this.applyTask.owner.progressBar.setAlpha(1.0F);
      } catch (InvocationTargetException ignored) {
        this.applyTask.owner.progressBar.setAlpha(1.0F);
      }
    }

    this.applyTask.owner.busyCheck.setSelected(false);
    this.applyTask.owner.progressBar.setAlpha(1.0F);
    this.applyTask.owner.setViewMode(1);
    this.applyTask.owner.refreshView();
    return FastByteArrayOutputStream.K("");
  }

  ProgressAnimationTask(ApplyEditsTask applyTask, String title, String description, boolean cancellable) {
    super(title, description, cancellable);
    this.applyTask = applyTask;
  }
}
