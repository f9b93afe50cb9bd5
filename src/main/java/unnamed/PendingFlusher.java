package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * Dispatches one drained batch of pending elements per execution: the queue
 * is swapped out under the lock and handed on outside it.
 */
public class PendingFlusher implements Runnable {

    public final BackgroundWorker owner;

    public PendingFlusher(BackgroundWorker owner) { this.owner = owner; }

    @Override
    public void run() {
        List batch;
        synchronized (owner.queueLock) {
            owner.dispatchPending = false;
            batch = owner.queue;
            owner. queue = new LinkedList<>();
        }
        owner. onPublished(batch);
    }
}
