/*
 * Runnable that tells the main table model that columns 3 and 2 of the given row changed. It then
 * refreshes the whole table and updates the preview panel with the window's current preview state.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;

public class RowRefreshTask implements Runnable {
    final PhotoAdjustments photoAdjustments;
    final int row;

    public RowRefreshTask(PhotoAdjustments photoAdjustments, int row) {
        this.photoAdjustments = photoAdjustments;
        this.row = row;
    }

    public void run() {
        ((PhotoTableModel) SolvaZoMain.mainWindow.getTable().getModel()).fireTableCellUpdated(row, 3);
        ((PhotoTableModel) SolvaZoMain.mainWindow.getTable().getModel()).fireTableCellUpdated(row, 2);
        SolvaZoMain.mainWindow.refreshTable();
        SolvaZoMain.mainWindow.getPreviewPanel().update(SolvaZoMain.mainWindow.getPreviewState());
    }
}
