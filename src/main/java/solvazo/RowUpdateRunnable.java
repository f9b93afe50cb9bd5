/*
 * Runnable that tells the main window's table model that column 1 of one stored row changed, so
 * listeners redraw that cell.
 */
package solvazo;

class RowUpdateRunnable implements Runnable {
    final MainWindow window;
    final int selectedRow;


    RowUpdateRunnable(MainWindow mainWindow, int i) {
        this.window = mainWindow;
        this.selectedRow = i;
    }

    @Override
    public void run() {
        this.window.getTableModel().fireTableCellUpdated(this.selectedRow, 1);
    }
}
