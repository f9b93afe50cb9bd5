/*
 * Clears the main table's selection, then selects every row whose photo source file has an
 * extension equal to the given string, ignoring case, and scrolls the last selected row into view.
 * A null name leaves the selection empty.
 */
package solvazo;

import java.awt.Rectangle;

import unnamed.FileUtils;

class SelectRowByNameTask implements Runnable {
    public void run() {
        SolvaZoMain.mainWindow.getTable().clearSelection();
        if (this.fileName != null) {
            for (int walkTimeCounter = 0; walkTimeCounter < SolvaZoMain.mainWindow.getTable().getModel().getRowCount(); walkTimeCounter++) {
                // The model's row index is also used to index getPhotos, so the list and the table
                // model must share order and length.
                if (FileUtils.getExtension(SolvaZoMain.mainWindow.getPhotos().get(walkTimeCounter).getSourceFile()).equalsIgnoreCase(this.fileName))
                    SolvaZoMain.mainWindow.getTable().getSelectionModel().addSelectionInterval(walkTimeCounter, walkTimeCounter);
            }
            // Scroll so that the last selected row is visible
            if (SolvaZoMain.mainWindow.getTable().getSelectedRows().length >= 1) {
                // getSelectedRows is in ascending order, so its last entry is the lowest selected
                // row on screen; its column-0 cell rectangle, with spacing included, is scrolled
                // into view.
                SolvaZoMain.mainWindow.getTable().scrollRectToVisible(new Rectangle(SolvaZoMain.mainWindow.getTable().getCellRect(SolvaZoMain.mainWindow.getTable().getSelectedRows()[SolvaZoMain.mainWindow.getTable().getSelectedRows().length - 1], 0, true)));
            }
        }
    }

    SelectRowByNameTask(SolvaZoMain main, String fileName) {
        this.main = main;
        this.fileName = fileName;
    }

    final SolvaZoMain main;
    final String fileName;
}
