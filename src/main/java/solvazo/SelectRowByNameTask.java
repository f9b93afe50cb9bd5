package solvazo;

import java.awt.Rectangle;

import unnamed.FileUtils;

class SelectRowByNameTask implements Runnable {
    public void run() {
        SolvaZoMain.mainWindow.getPhotoTable().clearSelection();
        if (this.fileName != null) {
            for (int walkTimeCounter = 0; walkTimeCounter < SolvaZoMain.mainWindow.getPhotoTable().getModel().getRowCount(); walkTimeCounter++) {
                if (FileUtils.getExtension(SolvaZoMain.mainWindow.getPhotoList().get(walkTimeCounter).getSourceFile()).equalsIgnoreCase(this.fileName))
                    SolvaZoMain.mainWindow.getPhotoTable().getSelectionModel().addSelectionInterval(walkTimeCounter, walkTimeCounter);
            }
            // Scroll so that the last selected row is visible
            if (SolvaZoMain.mainWindow.getPhotoTable().getSelectedRows().length >= 1) {
                SolvaZoMain.mainWindow.getPhotoTable().scrollRectToVisible(new Rectangle(SolvaZoMain.mainWindow.getPhotoTable().getCellRect(SolvaZoMain.mainWindow.getPhotoTable().getSelectedRows()[SolvaZoMain.mainWindow.getPhotoTable().getSelectedRows().length - 1], 0, true)));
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
