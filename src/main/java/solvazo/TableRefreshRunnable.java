/*
 * Marks columns 1 and 3 of the task's row as changed in the table model, then refreshes the main
 * view.
 */
package solvazo;

class TableRefreshRunnable implements Runnable {
    final ScrollToRowTask owner;

    TableRefreshRunnable(ScrollToRowTask worker) {
        owner = worker;
    }

    @Override
    public void run() {
        owner.owner.getTableModel().fireTableCellUpdated(owner.row, 1);
        owner.owner.getTableModel().fireTableCellUpdated(owner.row, 3);
        owner.owner.refreshView();

    }
}
