package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

// the folder list of the export dialog: the selected folder is handed out, a removed one leaves the list
// (the dialog itself stops at ExportDialog.java:27, where its list is added under a hidden layout name)
class ImageListPanelTest {

    /**
     * Finds the first JList depth-first, so the test can drive the panel through the list's
     * selection.
     */
    private static JList findList(Component c) {
        if (c instanceof JList) {
            return (JList) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JList found = findList(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void handsOutTheSelectedFolderAndRemovesIt() {
        // These files are never created; they are compared by path only.
        File a = new File("/tmp/a"), b = new File("/tmp/b"), c = new File("/tmp/c");
        ImageListPanel panel = new ImageListPanel(new File[] { a, b, c }, null);
        JList list = findList(panel);
        assertEquals(3, list.getModel().getSize());
        // Nothing is selected at the start, so no file is handed out.
        assertNull(panel.getSelectedFile());
        list.setSelectedIndex(1);
        assertEquals(b, panel.getSelectedFile());

        // removing the last folder selects the one before it
        list.setSelectedIndex(2);
        // Folder c is removed from the list.
        panel.removeSelected();
        assertEquals(2, list.getModel().getSize());
        assertEquals(b, panel.getSelectedFile());
    }
}
