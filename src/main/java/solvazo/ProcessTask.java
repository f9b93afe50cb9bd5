/*
 * Background export task: hands the file list, target folder and option values to the main
 * window's export and, on success, refreshes the folder and makes both import-dialog choosers
 * rescan. The import dialog's busy state is cleared on both success and failure.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import unnamed.ActionBase;
import unnamed.ExportTexts;

class ProcessTask extends ActionBase<String, Void> {

    final MainWindow frame;
    final Vector files;
    final File folder;
    final boolean overwrite;
    final boolean enabled;
    final boolean thirdOption;
    final boolean fourthOption;
    final int mode;
    final boolean lastOption;

    ProcessTask(MainWindow main, String app, String ver, boolean showCloseButton, Vector vF, File cFld, boolean ow, boolean en, boolean third, boolean fourth, int mode, boolean last) {
        super(app, ver, showCloseButton);
        frame = main;
        files = vF;
        folder = cFld;
        overwrite = ow;
        enabled = en;
        thirdOption = third;
        fourthOption = fourth;
        this.mode = mode;
        lastOption = last;
    }

    @Override
    protected String doInBackground() {
        // All options pass through unchanged, in the order the constructor received them.
        boolean exportSuccess = frame.exportFiles(files, folder, overwrite, enabled, thirdOption, fourthOption, mode, lastOption);
        if (exportSuccess) {
            // success, now refresh the folder views
            frame.refreshFolder();
            try {
                // Waits one second after refreshFolder before the choosers rescan; an interrupt
                // only ends the wait early.
                Thread.sleep(1000);
            } catch (InterruptedException e) { }
            MainWindow.importDialog.getSourceChooser().rescanCurrentDirectory();
            MainWindow.importDialog.getDestinationChooser().rescanCurrentDirectory();
        } else {
            MainWindow.importDialog.setBusy(false);
            // The failure path returns without resetting progress, unlike the success path below.
            return ExportTexts.lookup("");
        }
        frame.setProgress(com.drew.metadata.bmp.nUl.K(""), "", 0, 0);
        MainWindow.importDialog.setBusy(false);
        return ExportTexts.lookup("");
    }
}
