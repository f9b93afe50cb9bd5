package solvazo.photo;

import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;

class RowRefreshTask implements Runnable {
    final PhotoAdjustments photoAdjustments;
    final int row;

    RowRefreshTask(PhotoAdjustments photoAdjustments, int row) {
        this.photoAdjustments = photoAdjustments;
        this.row = row;
    }

    public void run() {
        ((PhotoTableModel) SolvaZoMain.mainWindow.getTempDir().getModel()).fireTableCellUpdated(row, 3);
        ((PhotoTableModel) SolvaZoMain.mainWindow.getTempDir().getModel()).fireTableCellUpdated(row, 2);
        SolvaZoMain.mainWindow.refreshFrames();
        SolvaZoMain.mainWindow.getPreviewPanel().refresh();
    }
}
