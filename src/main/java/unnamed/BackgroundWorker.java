package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * A task with its own worker thread. Progress and published values are
 * handed to the event dispatch thread.
 *
 * @param <R>
 * @param <P>
 */
public abstract class BackgroundWorker<R, P> {

	/**
	 * Does the work of this task.
	 */
	public abstract R compute() throws Exception;

	/**
	 * Receives the result or exception of this task.
	 */
	public abstract void onComplete(R result, Exception exception,
			boolean cancelled);

	private Thread worker;
	private boolean started = false;
	boolean finished = false;
	boolean cancelled = false;

	/**
	 * Returns true if {@link #start()} has been called and the task is not finished.
	 */
	public final synchronized boolean isRunning() {
		return started && !finished;
	}

	public final synchronized boolean isCancelled() {
		return cancelled;
	}

	public final synchronized boolean isFinished() {
		return finished;
	}

	/**
	 * Starts the worker thread; later calls do nothing.
	 */
	public final synchronized void start() {
		if (!started) {
			started = true;
			worker.start();
		}
	}

	/**
	 * Marks a started, unfinished task as cancelled and interrupts the
	 * worker thread unless called from it.
	 * @param mayInterruptIfRunning
	 */
	public final synchronized void cancel(boolean mayInterruptIfRunning) {
		if (started && !cancelled && !finished) {
			cancelled = true;
			if (!Thread.currentThread().equals(this.worker)) {
				worker.interrupt();
			}
		}
	}

	final Object progressLock = new Object();
	public boolean progressPending = false;
	int progress = 0;

	/**
	 * Progress hook; does nothing by default.
	 * 
	 * @param progress
	 */
	public void onProgress(int progress) {

	}

	/** 
	 * Sets the progress; may only be called on the worker thread.
	 * @param p the new progress value
	 */
	public final void setProgress(int p) {
		if (!Thread.currentThread().equals(this.worker)) {
			throw new UnsupportedOperationException(
					DiscreteAlphaIndexColorModel.K(""));
		}
		synchronized (progressLock) {
			progress = p;

			if (!progressPending) {
				progressPending = true;
				SwingUtilities.invokeLater(new ProgressRunnable(this));
			}
		}
	}

	final Object queueLock = new Object();
	public boolean dispatchPending = false;
	LinkedList<P> queue = new LinkedList<P>();

	/**
	 * Hook for published values; does nothing by default.
	 * 
	 * @param chunks the published values
	 */
	public void onPublished(List<P> chunks) {

	}

	public BackgroundWorker() {
		this.worker = new Thread(new BackgroundWorker2(this));
	}

	/**
	 * Queues a value; may only be called on the worker thread.
	 * @param object the value to publish.
	 */
	public final void publish(P object) {
		if (!Thread.currentThread().equals(this.worker)) {
			throw new UnsupportedOperationException(
					com.drew.lang.NUl.K(""));
		}
				
		synchronized (queueLock) {
			queue.add(object);

			if (!dispatchPending) {
				dispatchPending = true;

				SwingUtilities.invokeLater(new PendingFlusher(this));
			}
		}
	}

}
