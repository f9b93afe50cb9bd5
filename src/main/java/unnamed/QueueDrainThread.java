package unnamed;

/**
 * Drain thread of one worker of a {@link TaskPool}: runs the tasks queued on that worker one after
 * the other, in their order, until the queue is empty or the thread is interrupted. With cancel set
 * the queued tasks are cancelled instead of run.
 */
public class QueueDrainThread extends Thread {
    public final TaskPool pool;
    public final int worker;
    public final boolean cancel;

    public QueueDrainThread(TaskPool pool, int worker, boolean cancel) {
        this.pool = pool;
        this.worker = worker;
        this.cancel = cancel;
    }

    @Override
    public void run() {
        ActionBase task;
        // The interrupt is checked only between tasks; a task already running is not stopped by
        // it.
        while (!isInterrupted() && (task = pool.queues[worker].poll()) != null) {
            if (cancel) {
                // In cancel mode tasks are still polled off the queue, so the queue ends up empty.
                task.cancel(true);
                continue;
            }
            // The worker slot is set before the cancel check, so a cancelled task is still
            // recorded as current.
            pool.workers[worker] = task;
            if (!task.isCancelled()) {
                // runs doInBackground in this thread
                task.run();
            }
        }
    }
}
