/*
 * Refreshes the per-row column and column 1 for one row, reaching the window through the shift
 * task, then repaints the table.
 */
package solvazo;

class RowRepaintTask implements Runnable {
  final int row;
  final ShiftFramesTask task;

  @Override
  public void run() {
    ((PhotoTableModel) this.task.window.table.getModel()).refreshColumn(this.row + PhotoTableModel.dynamicColumnOffset);
    ((PhotoTableModel) this.task.window.table.getModel()).refreshColumn(1);
    this.task.window.getTable().repaint();
  }

  RowRepaintTask(ShiftFramesTask task, int row) {
    this.task = task;
    this.row = row;
  }
}
