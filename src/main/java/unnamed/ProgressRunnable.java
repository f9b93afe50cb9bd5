package unnamed;

/**
 * Hands the latest progress of a worker to its progress hook, on the event
 * dispatch thread; later progress set meanwhile is folded into this call.
 */
public class ProgressRunnable implements Runnable {

    public final BackgroundWorker owner;

    public ProgressRunnable(BackgroundWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int progress;
        // The flag is cleared and the value read under one lock; the hook then runs outside it.
        synchronized (owner.progressLock) {
            owner.progressPending = false;
            progress = owner.progress;
        }
        owner.onProgress(progress);
    }
}
