/*
 * Checks a table model over render presets: each row shows one preset's fields as strings, and
 * adding, replacing or removing a preset fires a table event that names the changed row.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

import solvazo.settings.RenderPreset;

class RenderPresetTableModelTest {

    static RenderPreset preset(String name, String fps, int height) {
        RenderPreset p = new RenderPreset();
        p.setName(name);
        p.setFrameRate(fps);
        p.setOutputResV(height);
        return p;
    }

    @Test
    void rowsShowThePresetsAndTellTheTableOfChanges() {
        RenderPresetTableModel model = new RenderPresetTableModel();
        List<String> events = new ArrayList<>();
        // Each event is kept as its type and first row, so the whole sequence can be compared at
        // the end.
        model.addTableModelListener(e -> events.add(e.getType() + ":" + e.getFirstRow()));
        model.addPreset(preset("web", "25", 600));
        model.addPreset(preset("cinema", "24", 1000));
        assertEquals(2, model.getRowCount());
        assertEquals(6, model.getColumnCount());
        // Column 0 holds the name, column 2 the vertical resolution and column 4 the frame rate,
        // each as a string.
        assertEquals("cinema", model.getValueAt(1, 0));
        assertEquals("1000", model.getValueAt(1, 2));
        assertEquals("24", model.getValueAt(1, 4));

        model.setPreset(0, preset("mail", "12", 480));
        model.removePreset(1);
        assertEquals(1, model.getRowCount());
        assertEquals("mail", model.getValueAt(0, 0));
        // Each add fires an INSERT at its new row, setPreset fires an UPDATE at row 0, and
        // removePreset fires a DELETE at row 1.
        assertEquals(List.of(TableModelEvent.INSERT + ":0", TableModelEvent.INSERT + ":1",
                TableModelEvent.UPDATE + ":0", TableModelEvent.DELETE + ":1"), events);
    }
}
