/*
 * Restores the window's cursor to predefined cursor type 0, which is Cursor.DEFAULT_CURSOR.
 */
package solvazo;

import java.awt.Cursor;

class ResetCursorTask implements Runnable {
    public void run() {
        this.window.setCursor(Cursor.getPredefinedCursor(0));
    }

    ResetCursorTask(MainWindow window) {

        this.window = window;
    }

    final MainWindow window;
}
