/*
 * Selects just the first row of the main table, reached through the static SolvaZoMain.mainWindow;
 * the stored main reference is unused.
 */
package solvazo;

class SelectFirstRowTask implements Runnable {
    public void run() {
        SolvaZoMain.mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
    }

    SelectFirstRowTask(SolvaZoMain main) {
        this.main = main;
    }

    final SolvaZoMain main;
}
