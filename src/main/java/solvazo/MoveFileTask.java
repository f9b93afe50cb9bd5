/*
 * Shorter form of the move step: turns off automatic refresh, clears the busy state and replaces
 * references to the source file with the target, with no selection or folder refresh.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.ColorConverter;

class MoveFileTask extends ActionBase<String, Void>{
    final FileChangeListener owner;

    final File sourceFile;
    final File targetFile;

    MoveFileTask(FileChangeListener worker, String app, String ver, boolean showCloseButton,
                 File sourceFile, File targetFile) {
        super(app, ver, showCloseButton);
        owner = worker;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    @Override
    protected String doInBackground() {
        // Automatic refresh stays off when this task ends; nothing here turns it back on.
        MainWindow.autoRefresh = false;
        owner.owner.setBusy(false);
        owner.owner.replaceFileReference(sourceFile, targetFile);
        return ColorConverter.xorString("");
    }
}
