package solvazo;

import java.awt.Rectangle;

class ScrollToRowTask implements Runnable {
  final MainWindow owner;
  final int row;

  public void run() {
    owner.getView().scrollRectToVisible(new Rectangle(owner.getView().getCellRect(row, 0, true)));
  }

  ScrollToRowTask(MainWindow owner, int row) {
    this.owner = owner;
    this.row = row;
  }
}
