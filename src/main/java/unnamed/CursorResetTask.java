package unnamed;

import java.awt.Cursor;

/**
 * Task that resets the mouse cursor of the owning dialog.
 */
public class CursorResetTask implements Runnable {

  /**
   * Constructs this task with the given parameters.
   * 
   * @param parent the owning dialog
   */
  public CursorResetTask(FileChooserDialog2 parent) {
    owner = parent;
  }

  /**
   * Resets the mouse cursor of the owning dialog.
   */
  @Override
  public void run() {
    owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * The owning dialog.
   */
  public final FileChooserDialog2 owner;
}
