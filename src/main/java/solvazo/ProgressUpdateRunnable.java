/*
 * Sets the progress bar's alpha for one step of a fifty-step fade, then repaints it.
 */
package solvazo;

class ProgressUpdateRunnable implements Runnable {
  final FrameRefreshTask task;
  final int progress;

  @Override
  public void run() {
    // Alpha falls linearly: step 0 gives 1.0, 25 gives 0.5 and 49 gives 0.02.
    float alpha = 1.0F - (float) this.progress / 50.0F;
    this.task.owner.owner.progressBar.setAlpha(alpha);
    this.task.owner.owner.progressBar.repaint();
  }

  ProgressUpdateRunnable(FrameRefreshTask task, int progress) {
    this.task = task;
    this.progress = progress;
  }
}
