/*
 * Shows a per-column tooltip on a table header while the mouse moves over it. setColumnTooltip
 * fills a map from column to text. mouseMoved finds the column under the pointer through the
 * table's column model, which must be a HideableColumnModel. It changes the header tooltip only
 * when the hovered column differs from the last one.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import unnamed.HideableColumnModel;

class ColumnHeaderTooltipHandler extends MouseMotionAdapter {
  Map tooltips;
  /**
   * Last column seen under the pointer, or null over empty header space; it lets repeated moves
   * within one column skip setToolTipText.
   */
  TableColumn hoveredColumn;
  final MainWindow owner;

  @Override
  public void mouseMoved(MouseEvent mouseEvent) {
    TableColumn column = null;
    JTableHeader header = (JTableHeader) mouseEvent.getSource();
    JTable table = header.getTable();
    HideableColumnModel columnModel = (HideableColumnModel) table.getColumnModel();
    int columnIndex = columnModel.getColumnIndexAtX(mouseEvent.getX());
    // A negative index means no column is under the pointer, so column stays null and the lookup
    // normally clears the tooltip.
    if (columnIndex >= 0) column = columnModel.columnAt(columnIndex);

    if (column != this.hoveredColumn) {
      header.setToolTipText((String) this.tooltips.get(column));
      this.hoveredColumn = column;
    }
  }

  public void setColumnTooltip(TableColumn column, String s) {
    // Null text removes the entry instead of storing null.
    if (s == null)
      this.tooltips.remove(column);
    else
      this.tooltips.put(column, s);
  }

  ColumnHeaderTooltipHandler(MainWindow owner) {
    this.tooltips = new HashMap();
    this.owner = owner;
  }
}
