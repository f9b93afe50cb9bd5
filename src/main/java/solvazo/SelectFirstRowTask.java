package solvazo;

class SelectFirstRowTask implements Runnable {
    public void run() {
        SolvaZoMain.mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
    }

    SelectFirstRowTask(SolvaZoMain main) {
        this.main = main;
    }

    final SolvaZoMain main;
}
