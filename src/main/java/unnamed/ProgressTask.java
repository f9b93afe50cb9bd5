/*
 * Runnable holding a message and a percentage. When run, it pushes a progress update to the main
 * window, labeled with the owning job's title followed by the message.
 */
package unnamed;

import solvazo.SolvaZoMain;

public class ProgressTask implements Runnable {

    public final ProgressJob owner;

    public final String message;

    public final int percent;

    public ProgressTask(final ProgressJob owner, final String message, final int percent) {
        this.owner = owner;
        this.message = message;
        this.percent = percent;
    }

    @Override
    public void run() {
        // percent % 100 wraps onto the 100-unit scale: 100 shows as 0 and 150 as 50, and a
        // negative percent stays negative under Java's remainder.
        SolvaZoMain.mainWindow.setProgress(TextDecoder.decode(""), owner.title + " " + message, this.percent % 100, 100);
    }
}
