package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Column layout of the program's tables.
 */
public class TableLayout {

    /**
     * Gives each column of the table its share of the total width.
     *
     * @param table the table
     * @param totalWidth the width shared by the columns
     * @param percents the share of each column in percent, column by column
     */
    public static void configureColumns(JTable table, int totalWidth, double... percents) {
        TableColumnModel columns = table.getColumnModel();
        int count = Math.min(columns.getColumnCount(), percents.length);
        for (int i = 0; i < count; i++) {
            columns.getColumn(i).setPreferredWidth((int) Math.round(totalWidth * percents[i] / 100.0));
        }
    }
}
