/*
 * Runnable that tells the main window's table model that column 1 of the stored row changed, so
 * that cell is redrawn.
 */
package solvazo;

/**
 * The Class RowUpdateTask.
 */
class RowUpdateTask implements Runnable {
	final int row;
	final SolvaZoMain owner;

	RowUpdateTask(SolvaZoMain owner, final int row) {
		super();
		this.owner = owner;

		this.row = row;
	}

	@Override
	public void run() {
		SolvaZoMain.mainWindow.getTableModel().fireTableCellUpdated(row, 1);
	}
}
