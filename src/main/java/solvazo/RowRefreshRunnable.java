/*
 * Refreshes the model column tied to one row, found at row plus dynamicColumnOffset, along with
 * column 1, then repaints the table.
 */
package solvazo;

class RowRefreshRunnable implements Runnable {
  final int row;
  final FrameUpdateTask task;

  @Override
  public void run() {
    ((PhotoTableModel) this.task.owner.table.getModel()).refreshColumn(this.row + PhotoTableModel.dynamicColumnOffset);
    ((PhotoTableModel) this.task.owner.table.getModel()).refreshColumn(1);
    this.task.owner.getTable().repaint();
  }

  RowRefreshRunnable(FrameUpdateTask task, int row) {
    this.task = task;
    this.row = row;
  }
}
