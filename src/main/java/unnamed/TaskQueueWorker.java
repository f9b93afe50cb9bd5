package unnamed;

/**
 * Worker thread of a {@link TaskQueue}: runs the queued tasks one after the other.
 * After each task it waits until the task's result has been taken (release) or the
 * queue's timeout has passed.
 */
public class TaskQueueWorker extends Thread {
	public final TaskQueue owner;

	public TaskQueueWorker(TaskQueue owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// An InterruptedException from the sleep or from awaitRelease ends run, and with it the
		// thread.
		try {
			// Also checked after each task, so an interrupt that lands outside a wait ends the
			// loop on the next pass.
			while (!isInterrupted()) {
				BackgroundTask task = owner.queue.poll();
				if (task == null) {
					// A short sleep on an empty queue keeps the loop from spinning. A new task
					// waits up to 20 ms to start.
					Thread.sleep(20);
					continue;
				}
				if (task.isCancelled()) {
					// A task cancelled before it starts is dropped without running or waiting.
					continue;
				}
				// Cleared before the task runs, so a release left from an earlier task cannot end
				// this task's wait.
				owner.clearReleases();
				owner.current = task;
				// runs doInBackground in this thread, done() follows on the event thread
				task.run();
				if (!task.isCancelled()) {
					// A task cancelled while running does not hold up the next one.
					owner.awaitRelease();
				}
			}
		} catch (InterruptedException e) {
			// stop when interrupted
		}
	}
}
