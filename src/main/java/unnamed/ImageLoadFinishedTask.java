package unnamed;

import java.awt.Cursor;

/** Restores the cursor of the composition dialog and shows the new preview. */
public class ImageLoadFinishedTask implements Runnable {
    public final ImageLoadWorker owner;

    public ImageLoadFinishedTask(ImageLoadWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Undoes the wait cursor that ImageLoadStartedTask set on the dialog.
        this.owner.dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        this.owner.dialog.previewPanel.repaint();
    }
}
