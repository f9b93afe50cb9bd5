/*
 * Runnable that refreshes one dynamic column of the photo table model and then repaints the table.
 * The column is the stored row number plus PhotoTableModel.dynamicColumnOffset.
 */
package solvazo;

class ProgressRunnable implements Runnable {

    final int row;
    final SolvaZoMain main;

    @Override
    public void run() {
        SolvaZoMain.mainWindow.getTableModel().refreshColumn(this.row + PhotoTableModel.dynamicColumnOffset);
        SolvaZoMain.mainWindow.getTable().repaint();
    }

    ProgressRunnable(SolvaZoMain main, int row) {
        this.main = main;
        this.row = row;
    }
}
