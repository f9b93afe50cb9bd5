/*
 * Sets the wait cursor on the owner's chooser when run.
 */
package unnamed;

import java.awt.Cursor;

/**
 * Simple runnable that shows the wait cursor.
 */
public class WaitCursorTask implements Runnable {
    
    public final ExportTreeUI owner;
    
    @Override
    public void run() {
        owner.chooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    
    public WaitCursorTask(ExportTreeUI owner) {
        this.owner = owner;
    }
}
