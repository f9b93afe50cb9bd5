/*
 * Runs a BackgroundWorker's compute step and hands its result or exception to the Swing event
 * thread through a ResultDispatcher.
 */
package unnamed;

import javax.swing.SwingUtilities;

public class BackgroundWorker2 implements Runnable {
    public final BackgroundWorker owner;

    public BackgroundWorker2(BackgroundWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Object body = null;
        Exception exception = null;
        try {
            body = owner.compute();
        } catch (Exception e) {
            exception = e;
        }
        // Taking the owner's lock makes setting finished and reading cancelled one step for any
        // code that also locks the owner.
        synchronized (owner) {
            owner.finished = true;
            Runnable callBack = new ResultDispatcher(this, body, exception, owner.cancelled);
            SwingUtilities.invokeLater(callBack);
        }
    }


}
