/*
 * Loads a folder of photos as a background action. The controller rescans the folder, the project
 * settings stored for it are applied to the window's photos, and the photos are refreshed. In done
 * the view is cleared, the photo count is shown and the first table row is selected.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.YDa;
import unnamed.rda;

class FileLoadWorker extends ActionBase<String, Void>
{

    final File file;
    final TimelapseController owner;

    @Override
    protected void done()
    {
        this.owner.window.clearView();
        owner.window.showPhotoCount(owner.countPhotoFiles());
        owner.window.getTable().getSelectionModel().setSelectionInterval(0, 0);
    }

    FileLoadWorker(TimelapseController owner, String aTaskDescription, String aProgressMessage, boolean aDeterminate,
            File dirname)
    {
        super(aTaskDescription, aProgressMessage, aDeterminate);

        this.owner = owner;
        this.file = dirname;
    }

    @Override
    protected String doInBackground()
    {
        owner.reloadFiles(file);
        // Progress is reset to zero before the settings are applied.
        owner.window.setProgress(YDa.K(""), "", 0, 0);
        SolvaZoMain.loadProjectSettings(file, owner.window.getPhotos(), false);
        owner.window.refreshPhotos(true, true, owner.window.getPhotos(), false);
        return rda.K("");
    }
}
