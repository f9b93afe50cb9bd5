/*
 * Runnable that moves the table's lead selection index to row 0 and then clears the selection,
 * leaving no rows selected.
 */
package solvazo;

class ClearSelectionTask implements Runnable {
  final MainWindow owner;

  public void run() {
    owner.table.getSelectionModel().setLeadSelectionIndex(0);
    owner.table.getSelectionModel().clearSelection();
  }

  ClearSelectionTask(MainWindow owner) {
    this.owner = owner;
  }
}
