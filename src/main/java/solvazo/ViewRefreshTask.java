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
		owner.getTableModel().updateColumn(0);
		owner.getTableModel().updateColumn(1);

		owner.refreshView();
	}
}
