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
        this.owner.ui.clearView();
        owner.ui.showPhotoCount(owner.countPhotoFiles());
        owner.ui.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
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
        owner.ui.showProgress(YDa.K(""), "", 0, 0);
        SolvaZoMain.applySettingsFile(file, owner.ui.getPhotos(), false);
        owner.ui.refreshPhotos(true, true, owner.ui.getPhotos(), false);
        return rda.K("");
    }
}
