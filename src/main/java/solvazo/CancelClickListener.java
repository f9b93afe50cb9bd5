/*
 * Cancels the task in a clicked row of the task table when the click lands in column 1, and for
 * rows after the first also removes it from the model.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.ActionBase;

class CancelClickListener extends MouseAdapter {

    final PreviewTable table;
    final TaskTableModel model;

    CancelClickListener(PreviewTable table, TaskTableModel model) {
        this.table = table;
        this.model = model;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        int col = table.columnAtPoint(e.getPoint());
        if (col == 1) {
            // Model column 0 holds the task object itself, so the cell value is cast back to it.
            ActionBase<?, ?> o = (ActionBase<?, ?>) model.getValueAt(row, 0);
            // The first row's task is cancelled but stays listed; only later rows are removed.
            if (row == 0) {
                o.cancel(true);
            } else {
                o.cancel(true);
                ((TaskTableModel) table.getModel()).removeTask(o);
            }
        }
    }
}
