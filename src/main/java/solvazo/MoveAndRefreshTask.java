/*
 * Background step after a file move: turns off automatic refresh, clears the busy state, refreshes
 * the selection, swaps the old file reference for the new one and updates the source folder.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.DescriptionStrings;

class MoveAndRefreshTask extends ActionBase<String, Void> {
    final FileChangeListener owner;

    final File sourceFile;
    final File targetFile;

    MoveAndRefreshTask(FileChangeListener worker, String app, String ver, boolean showCloseButton,
                       File sourceFile, File targetFile) {
        super(app, ver, showCloseButton);
        owner = worker;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    @Override
    protected String doInBackground() {
        // autoRefresh is a static flag, shared across every MainWindow.
        MainWindow.autoRefresh = false;
        owner.owner.setBusy(false);
        owner.owner.refreshSelection();
        // The swap runs after the selection refresh and before the source folder is updated.
        owner.owner.replaceFileReference(sourceFile, targetFile);
        owner.owner.updateFolder(sourceFile, false);
        MainWindow.autoRefresh = false;
        return DescriptionStrings.lookup("");
    }
}
