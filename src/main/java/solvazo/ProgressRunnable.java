package solvazo;

class ProgressRunnable implements Runnable {

    final int row;
    final SolvaZoMain main;

    @Override
    public void run() {
        SolvaZoMain.mainWindow.getPhotoTableModel().refreshColumn(this.row + PhotoTableModel.dynamicColumnOffset);
        SolvaZoMain.mainWindow.getPhotoTable().repaint();
    }

    ProgressRunnable(SolvaZoMain main, int row) {
        this.main = main;
        this.row = row;
    }
}
