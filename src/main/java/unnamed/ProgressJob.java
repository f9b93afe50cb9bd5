package unnamed;

import javax.swing.SwingUtilities;

/**
 * A job with a title whose progress the main window shows.
 */
public class ProgressJob {

    public final String title;

    public ProgressJob(String title) {
        this.title = title;
    }

    // shows the message and the percentage done, on the event thread
    public void report(String message, int percent) {
        // May be called from a worker thread; the update runs later on the event thread.
        SwingUtilities.invokeLater(new ProgressTask(this, message, percent));
    }
}
