/*
 * Runnable that scrolls the table so the first cell of the given row, including its cell spacing,
 * becomes visible.
 */
package solvazo;

import java.awt.Rectangle;

class ScrollToRowTask implements Runnable {
  final MainWindow owner;
  final int row;

  public void run() {
    owner.getTable().scrollRectToVisible(new Rectangle(owner.getTable().getCellRect(row, 0, true)));
  }

  ScrollToRowTask(MainWindow owner, int row) {
    this.owner = owner;
    this.row = row;
  }
}
