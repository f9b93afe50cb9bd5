package unnamed;

import javax.swing.SwingWorker;

/**
 * A named background job of the program: a SwingWorker that carries its name, the text shown while it runs,
 * whether the user may cancel it, the worker it was queued on and whether its work is finished.
 */
public abstract class BackgroundTask<T, V> extends SwingWorker<T, V> {
    private final String name;
    private final String progressText;
    private final boolean cancellable;
    /**
     * Volatile so a flag set on one thread is seen on others without locking.
     */
    private volatile boolean finished = false;
    /**
     * This stays -1 until setWorkerId is called.
     */
    private int workerId = -1;

    public BackgroundTask(String name, String progressText, boolean cancellable) {
        this.name = name;
        this.progressText = progressText;
        this.cancellable = cancellable;
    }

    /**
     * getName, getTaskName and getTitle all give the same name.
     */
    public String getName() {
        return name;
    }

    public String getTaskName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getProgressText() {
        return progressText;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public int getProgressValue() {
        return getProgress();
    }

    public int getProgressMaximum() {
        // SwingWorker progress runs from 0 to 100, so the maximum is fixed.
        return 100;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    public int getWorkerId() {
        return workerId;
    }

    public boolean isFinished() {
        // This is true once the flag is set or SwingWorker reports done, which includes after
        // cancel. Clearing the flag cannot undo isDone.
        return finished || isDone();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    // other names the jobs use for setFinished
    public void markDone(boolean finished) {
        setFinished(finished);
    }

    public void setCompleted(boolean finished) {
        setFinished(finished);
    }

    public void setDone(boolean finished) {
        setFinished(finished);
    }
}
