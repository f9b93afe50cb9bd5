package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.table.TableColumn;

import org.junit.jupiter.api.Test;

class HideableColumnModelTest {

    @Test
    void aHiddenColumnComesBackAtItsPlace() {
        HideableColumnModel model = new HideableColumnModel();
        TableColumn[] cols = new TableColumn[4];
        for (int i = 0; i < 4; i++) {
            cols[i] = new TableColumn(i);
            model.addColumn(cols[i]);
        }
        model.setColumnVisible(cols[1], false);
        model.setColumnVisible(cols[2], false);
        assertEquals(2, model.getColumnCount(true));
        assertEquals(4, model.getColumnCount(false));
        assertSame(cols[3], model.columnAt(1));

        model.setColumnVisible(cols[2], true);
        model.setColumnVisible(cols[1], true);
        for (int i = 0; i < 4; i++) {
            assertSame(cols[i], model.columnAt(i));
        }
        model.setColumnVisible(cols[1], true);
        assertEquals(4, model.getVisibleColumnCount(true));
    }
}
