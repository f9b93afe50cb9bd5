/*
 * Handles presses on the table header. It records the pressed column as a model index in the
 * shared static MainWindow.clickedColumn. A popup trigger shows the column popup menu; any other
 * press toggles that column's checkbox header renderer and repaints the header.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import unnamed.MouseUtil;
import unnamed.CheckBoxCellRenderer;

class ColumnHeaderMouseAdapter extends MouseAdapter {
  final MainWindow owner;

  public void mousePressed(MouseEvent e) {
    // The view index is converted to a model index, so clickedColumn still names the right column
    // after the user reorders columns.
    MainWindow.clickedColumn = owner.getTable().columnAtPoint(e.getPoint());
    MainWindow.clickedColumn = owner.getTable().convertColumnIndexToModel(MainWindow.clickedColumn);
    if (MouseUtil.isPopupTrigger(e)) {
      // Only columns at or beyond dynamicColumnOffset + 4 offer the popup; presses on earlier
      // columns show nothing.
      if (MainWindow.clickedColumn >= PhotoTableModel.dynamicColumnOffset + 4)
        owner.columnPopupMenu.show(e.getComponent(), e.getX(), e.getY());
    }
    else {
      TableColumn column = owner.getTableColumn(MainWindow.clickedColumn);
      if (column != null) {
        CheckBoxCellRenderer headerRenderer = (CheckBoxCellRenderer)owner.getTableColumn(MainWindow.clickedColumn).getHeaderRenderer();
        if (headerRenderer != null) {
          headerRenderer.toggle();
          ((JTableHeader)e.getSource()).repaint();
        }
      }
      else
        Logger.error("Tablecolumn not found: " + MainWindow.clickedColumn);
    }
  }

  ColumnHeaderMouseAdapter(MainWindow owner)
  {
    this.owner = owner;
  }
}
