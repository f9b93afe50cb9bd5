/*
 * Marks cells 1 and 3 of the written frame's row as updated, then asks the window to update its
 * layout.
 */
package solvazo;

class TableUpdateRunnable implements Runnable {
  final WriteFileTask task;

  TableUpdateRunnable(WriteFileTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    this.task.owner.getTableModel().fireTableCellUpdated(this.task.frameIndex, 1);
    this.task.owner.getTableModel().fireTableCellUpdated(this.task.frameIndex, 3);
    this.task.owner.updateLayout();
  }
}
