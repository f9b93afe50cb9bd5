/*
 * Refreshes each visible column past the fixed leading columns, then repaints the table header.
 */
package solvazo;

import unnamed.HideableColumnModel;

class ColumnRepaintRunnable implements Runnable {
    final MainWindow owner;

    @Override
    public void run() {
        // Begins at dynamicColumnOffset plus extraColumnCount, and the visible column count
        // bounding the loop is read again on every pass.
        for (int column = PhotoTableModel.dynamicColumnOffset + PhotoTableModel.extraColumnCount; column < ((HideableColumnModel) this.owner.getTable().getColumnModel()).getVisibleColumnCount(false); column++)
            this.owner.updateColumn(column, false);
        this.owner.table.getTableHeader().repaint();
    }

    ColumnRepaintRunnable(MainWindow owner) {
        this.owner = owner;
    }
}
