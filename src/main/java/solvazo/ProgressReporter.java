/*
 * Runnable that builds a progress line from the main progress bar's value and the captured total,
 * times and byte count. The line holds done/total, percentage, elapsed and remaining time and
 * throughput, and goes to the owner's showProgress. Nothing is shown when the thread is
 * interrupted or the current task is cancelled.
 */
package solvazo;

import unnamed.NumberFormatter;
import unnamed.ProgressStrings;

/**
 * The Class ProgressReporter.
 */
class ProgressReporter implements Runnable {
	final int    progressIndex;
	final long   bytesTransferred;
	final long   elapsedSeconds;
	final float  remainingSeconds;
	final int    total;
	final MainWindow owner;

	ProgressReporter(final MainWindow owner, final int total, final long elapsedSeconds,
			 final float remainingSeconds,
			 final long bytesTransferred,
			 final int progressIndex) {
		super();

		this.owner = owner;
		this.total = total;
		this.elapsedSeconds = elapsedSeconds;
		this.remainingSeconds = remainingSeconds;
		this.bytesTransferred = bytesTransferred;
		this.progressIndex = progressIndex;
	}

	@Override
	public void run() {
		if (!Thread.currentThread().isInterrupted() && !owner.currentTask.isCancelled()) {
			// For a bar value of 30 and a total of 120, this shows "30 / 120 (25%)".
			// elapsedSeconds 125 shows 2, a colon and NumberFormatter's form of 5.
			// bytesTransferred is divided by 1,000,000 for the MB figure. A total of 0 makes the
			// integer division throw ArithmeticException.
			owner.showProgress(ProgressStrings.unscramble(""),
					   MainWindow.controls.getProgressBar().getValue() + " / " + total + "     (" +
					   MainWindow.controls.getProgressBar().getValue() * 100 / total + "%)     Running: " +
					   elapsedSeconds / 60 +
					   ":" + NumberFormatter.format((int) (elapsedSeconds % 60)) + "    Left: " +
					   (int) remainingSeconds / 60 + ":" +
					   NumberFormatter.format((int) remainingSeconds % 60) + "    @ " +
					   bytesTransferred / 1000 / 1000 + " MB/sec",
					   progressIndex, total);
		}
	}
}
