/*
 * Runnable that, when run, resets the owning ExportTreeUI's chooser to AWT's predefined default
 * cursor (type 0).
 */
package unnamed;

import java.awt.Cursor;

public class CursorResetTask2 implements Runnable {

    public final ExportTreeUI owner;

    @Override
    public void run() {
        this.owner.chooser.setCursor(Cursor.getPredefinedCursor(0));
    }

    public CursorResetTask2(final ExportTreeUI owner) {
        this.owner = owner;
    }
}
