/*
 * Table for tasks with a stretching first column and a narrow fixed second column; every cell uses
 * a progress renderer, and a click listener is attached with the model.
 */
package solvazo;

import javax.swing.JTable;

public class PreviewTable extends JTable {
  public PreviewTable(TaskTableModel taskTableModel) {
    this.setModel(taskTableModel);
    this.setColumnSelectionAllowed(false);
    this.setShowGrid(false);
    this.setShowHorizontalLines(false);
    // A preferred width of 2000 makes column 0 take nearly all the space, while column 1 is held
    // at 12 pixels.
    this.getColumnModel().getColumn(0).setPreferredWidth(2000);
    this.getColumnModel().getColumn(1).setPreferredWidth(12);
    this.getColumnModel().getColumn(1).setMaxWidth(12);
    this.setDefaultRenderer(Object.class, new ProgressCellRenderer(this));
    this.addMouseListener(new CancelClickListener(this, taskTableModel));
  }
}
