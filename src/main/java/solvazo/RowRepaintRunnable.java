/*
 * Refreshes column 1 and the per-row column at row plus dynamicColumnOffset, reaching the table
 * directly through the owner window, then repaints.
 */
package solvazo;

class RowRepaintRunnable implements Runnable {
  final MainWindow owner;
  final int row;

  @Override
  public void run() {
    ((PhotoTableModel) this.owner.table.getModel()).refreshColumn(this.row + PhotoTableModel.dynamicColumnOffset);
    ((PhotoTableModel) this.owner.table.getModel()).refreshColumn(1);
    this.owner.getTable().repaint();
  }

  RowRepaintRunnable(MainWindow owner, int row) {
    this.owner = owner;
    this.row = row;
  }
}
