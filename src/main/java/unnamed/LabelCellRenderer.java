/*
 * Table cell renderer that reuses this one label for every cell and restyles it on each call.
 * Header cells get an italic gray font. Data cells use the table font, with the gray background
 * shown only for selected cells.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.Palette;

public class LabelCellRenderer extends JLabel implements TableCellRenderer {
   @Override
   public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
      if (row == -1) {
         this.setFont(SolvaZoMain.mainWindow.headerFont.deriveFont(2));
         this.setForeground(new Color(180, 180, 180));
         this.setOpaque(false);
      } else {
         this.setFont(SolvaZoMain.mainWindow.tableFont);
         this.setForeground(Palette.lightGray);
         this.setOpaque(isSelected);
         this.setBackground(new Color(80, 80, 80));
      }

      // The value must not be null, since toString is called on it directly.
      this.setText(obj.toString());
      if (column > 0) {
         // Columns after the first are centered (0 is SwingConstants.CENTER); column 0 is left
         // aligned (2 is LEFT).
         this.setHorizontalAlignment(0);
      } else {
         this.setHorizontalAlignment(2);
      }

      return this;
   }
}
