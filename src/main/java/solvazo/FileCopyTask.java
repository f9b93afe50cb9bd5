/*
 * Background task that moves files from one location to another, marks the source folder busy
 * meanwhile, then resets progress and refreshes the view and folder.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.CopyResultTexts;
import unnamed.CopyTexts;
import unnamed.FileUtils;

class FileCopyTask extends ActionBase<String, Void> {

    final MainWindow frame;
    final File f, ef;

    FileCopyTask(MainWindow main, String app, String ver, boolean showCloseButton, File f1, File ef1) {
        super(app, ver, showCloseButton);
        frame = main;
        f = f1;
        ef = ef1;
    }

    @Override
    protected String doInBackground() {
        frame.setFolderBusy(f, true);
        // An info message appears only when the move reports a count above zero.
        if (FileUtils.moveFiles(f, ef) > 0) {
            frame.showInfo(Messages.translate(CopyTexts.lookup("")), Messages.translate(CopyResultTexts.lookup("")));
        }
        frame.setProgress(CopyTexts.lookup(""), "", 0, 0);
        frame.refreshView();
        // The busy mark is cleared before refreshFolder, so the reloaded folder is no longer
        // marked busy.
        frame.setFolderBusy(f, false);
        frame.refreshFolder();
        return CopyResultTexts.lookup("");
    }
}
