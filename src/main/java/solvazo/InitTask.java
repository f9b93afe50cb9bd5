/*
 * Background task that clears the main window's busy flag in doInBackground. Its done step then
 * calls shutdown on the main object it was built with.
 */
package solvazo;

import unnamed.ActionBase;

class InitTask extends ActionBase<String, Void> {

    final SolvaZoMain main;

    @Override
    protected void done() {
        this.main.shutdown();
    }

    @Override
    protected String doInBackground() {
        SolvaZoMain.mainWindow.setBusy(false);
        return com.drew.imaging.pcx.nUl.K("");
    }

    InitTask(SolvaZoMain main, String name, String title, boolean cancellable) {
        super(name, title, cancellable);
        this.main = main;
    }
}
