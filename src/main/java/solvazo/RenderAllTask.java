/*
 * Background task that re-applies the saved parameters to every photo, then rebuilds the project
 * settings and the window's views from them.
 */
package solvazo;

import unnamed.ConfigProperties;
import unnamed.CodeWriter;
import unnamed.StatusStrings;
import unnamed.ActionBase;

class RenderAllTask extends ActionBase<String, Void> {
    @Override
    protected String doInBackground() {
        // savedParams is read at the same index as the photo list, so it must hold an entry for
        // every photo. Progress is reported as i of size, e.g. 0 through 9 of 10 for ten photos;
        // the closing call with 0, 0 clears it.
        for (int i = 0; i < this.owner.getPhotos().size(); ++i) {
            this.owner.setProgress(StatusStrings.decode(""), Messages.translate(CodeWriter.decode("")), i, this.owner.getPhotos().size());
            this.owner.applyParams(this.owner.getPhotos().get(i), this.owner.savedParams.get(i), true, true);
            this.owner.getPhotos().get(i).update();
            // Each table row is refreshed as soon as its photo is updated, not only after the
            // loop.
            this.owner.getTableModel().fireTableRowsUpdated(i, i);
        }

        // The settings are replaced by a new ConfigProperties built from the saved properties, and
        // the modified flag is cleared before those settings are reloaded into the photo list.
        this.owner.getPhotos().setSettingsData(new ConfigProperties(this.owner.savedParams.getProperties()));
        this.owner.setModified(false);
        this.owner.getPhotos().getSettingsData().put(StatusStrings.decode(""), "");
        SolvaZoMain.loadProjectSettings(null, this.owner.getPhotos(), false);
        this.owner.updateTitle();
        this.owner.main.onPhotoListChanged(this.owner.getPhotos());
        this.owner.updateStatus();
        this.owner.getPreviewPanel().update(SolvaZoMain.mainWindow.getPreviewState());
        this.owner.revalidateAll();
        this.owner.setProgress(CodeWriter.decode(""), Messages.translate(StatusStrings.decode("")), 0, 0);
        Logger.logMessage("" + this.owner.getPhotos().size() + "");
        return CodeWriter.decode("");
    }

    RenderAllTask(MainWindow owner, String title, String message, boolean cancellable) {
        super(title, message, cancellable);
        this.owner = owner;
    }

    final MainWindow owner;
}
