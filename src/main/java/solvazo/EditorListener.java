/*
 * After a table cell edit is committed, refreshes the main view and repaints both the table and
 * the preview panel. Cancelled edits do nothing.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class EditorListener implements CellEditorListener {
    final MainWindow window;

    @Override
    public void editingCanceled(ChangeEvent changeEvent) {
    }

    @Override
    public void editingStopped(ChangeEvent e) {

        this.window.refreshView();
        this.window.table.repaint();
        this.window.previewPanel.repaint();
    }

    EditorListener(MainWindow mainWindow) {
        this.window = mainWindow;

    }
}
