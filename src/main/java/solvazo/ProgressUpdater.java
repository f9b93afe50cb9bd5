/*
 * When run, it recomputes the model column at its row plus the dynamic column offset. It then
 * repaints the main window's table so the refreshed values show.
 */
package solvazo;

class ProgressUpdater implements Runnable {

    final SolvaZoMain main;
    final int row;

    ProgressUpdater(SolvaZoMain main, int row) {
        this.main = main;
        this.row = row;
    }

    @Override
    public void run() {
        SolvaZoMain.mainWindow.getTableModel().refreshColumn(this.row + PhotoTableModel.dynamicColumnOffset);
        SolvaZoMain.mainWindow.getTable().repaint();
    }
}
