package unnamed;

import java.awt.Cursor;

/** Shows the wait cursor on the composition dialog when a preview starts. */
public class ImageLoadStartedTask implements Runnable {
    public final ImageLoadWorker owner;

    public ImageLoadStartedTask(ImageLoadWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // ImageLoadFinishedTask puts the default cursor back once the load ends.
        this.owner.dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
}
