package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class TableColumnSizerTest {

    // the render dialog's preset table: each column gets its ratio's share of the sum of all ratios
    @Test
    void presetColumnsShareTheWidthByTheirRatios() {
        JTable table = new JTable(new RenderPresetTableModel());
        TableColumnSizer.setColumnWidths(table, 300, 30.0, 10.0, 10.0, 10.0, 10.0, 10.0);
        // The ratios sum to 80, so 300 * 30 / 80 = 112.5 and 300 * 10 / 80 = 37.5, cut to 112 and
        // 37.
        assertEquals(112, table.getColumnModel().getColumn(0).getPreferredWidth());
        for (int k = 1; k < 6; k++) {
            assertEquals(37, table.getColumnModel().getColumn(k).getPreferredWidth());
        }
    }
}
