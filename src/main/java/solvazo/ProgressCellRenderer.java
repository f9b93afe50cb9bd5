/*
 * Renders table rows from the ActionBase task stored in column 0 of the table's model. Column 0
 * shows a progress bar built from the task's maximum, value and text. Column 1 shows the window's
 * idle text, and other columns show the cell value as text. A new component is made on every call.
 */
package solvazo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.ActionBase;

class ProgressCellRenderer extends DefaultTableCellRenderer {

    final PreviewTable table;

    ProgressCellRenderer(PreviewTable progressCellRenderer) {
        this.table = progressCellRenderer;
    }

    @Override
    public Component getTableCellRendererComponent(JTable jtable, Object o, boolean bln, boolean bln1, int rowIndex, int i3) {
        // Rows with no task in column 0 get no component at all.
        if (table.getModel().getValueAt(rowIndex, 0) != null) {
            ActionBase pit = (ActionBase) table.getModel().getValueAt(rowIndex, 0);
            if (i3 == 0) {
                JProgressBar pb = new JProgressBar(0, pit.getProgressMaximum());
                pb.setStringPainted(true);
                pb.setValue(pit.getProgressValue());
                // Only the first row adds counts, and only when it has non-empty text: text
                // "Saving" at 3 of 10 shows "Saving [3 | 10]".
                pb.setString(pit.getProgressText() + (rowIndex == 0 && pit.getProgressText() != null && pit.getProgressText().length() > 0
                        ? " [" + pit.getProgressValue() + " | " + pit.getProgressMaximum() + "]" : ""));
                return pb;
            } else if (i3 == 1) {
                JLabel jl = new JLabel(SolvaZoMain.mainWindow.resources.idleText);
                return jl;
            } else {
                return new JLabel(o.toString());
            }
        } else {
            return null;
        }
    }
}
