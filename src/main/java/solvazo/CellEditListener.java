/*
 * When a numeric cell edit stops, the edited row's photo gets status 4 and the view refreshes,
 * unless the photo has a rotation; the table repaints in both cases.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import solvazo.photo.PhotoAdjustments;

import unnamed.NumberCellEditor;

class CellEditListener implements CellEditorListener {

    final MainWindow frame;

    @Override
    public void editingStopped(ChangeEvent e) {
        // The editor's row index picks the photo, so table rows must line up with photo indices.
        PhotoAdjustments pi = frame.getPhotos().get(((NumberCellEditor)e.getSource()).getRow());
        if (!pi.hasRotation()) {
            pi.setStatus(4);
            frame.refreshView();
        }
        frame.table.repaint();
    }

    @Override
    public void editingCanceled(ChangeEvent e) {
        frame.table.repaint();
    }

    CellEditListener(MainWindow mainWindow) {
        frame = mainWindow;
    }

}
