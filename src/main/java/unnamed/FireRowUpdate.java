package unnamed;

/**
 * Tells the photo table, on the event thread, that a row's smoothed value changed.
 */
public class FireRowUpdate implements Runnable {

	public final DeflickerAction owner;
	public final int row;

	public FireRowUpdate(DeflickerAction owner, int row) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void run() {
		// Redraws that one row. Swing expects this on the event thread.
		owner.app.getTableModel().fireTableRowsUpdated(row, row);
	}
}
