package unnamed;

import java.awt.Cursor;

/**
 * Restores the default cursor and re-enables the source chooser.
 */
public class ResetUiTask implements Runnable {
    public final ImportDialog frame;

    public ResetUiTask(ImportDialog frame) {
        this.frame = frame;
    }

    @Override
    public void run() {
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        frame.sourceChooserPanel.setEnabled(true);
    }
}
