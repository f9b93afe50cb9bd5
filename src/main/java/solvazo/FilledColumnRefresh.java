package solvazo;

/**
 * Shows the new values of a settings column once they have been filled in, and the curves drawn from them.
 */
class FilledColumnRefresh implements Runnable {
	final SolvaZoMain owner;
	final int column;

	FilledColumnRefresh(SolvaZoMain owner, int column) {
		this.owner = owner;
		this.column = column;
	}

	@Override
	public void run() {
		SolvaZoMain.mainWindow.getTableModel().refreshColumn(column + ColumnConstants.IMAGEHEADER_COLOFFSET);
		SolvaZoMain.mainWindow.getCurvePanel().repaint();
	}
}
