/*
 * Runnable that refreshes table columns 0 and 1 of the main window, then refreshes its view.
 */
package solvazo;

/**
 * The Class ViewRefreshTask.
 */
class ViewRefreshTask implements Runnable {
	final MainWindow owner;

	ViewRefreshTask(final MainWindow owner) {
		super();

		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getTableModel().refreshColumn(0);
		owner.getTableModel().refreshColumn(1);

		owner.refreshView();
	}
}
