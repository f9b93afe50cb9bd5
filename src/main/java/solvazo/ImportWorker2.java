/*
 * Runs DeflickerFolderProcessor.processFolder for one folder in doInBackground. Then done()
 * refreshes that folder in the application, finishes the batch once the shared MainWindow.jobs
 * queue is idle, and resets the progress display for the path.
 */
package solvazo;

import java.io.File;

import com.drew.tools.Con;

import unnamed.ActionBase;
import unnamed.ExportSettings;
import unnamed.Strings;

class ImportWorker2 extends ActionBase<String, Void> {

    final DeflickerFolderProcessor owner;
    final String path;
    final File file;
	final boolean overwrite;
	final boolean verbose;
	final boolean openAfter;

	@Override
    protected void done() {
		owner.app.updateFolder(file, false);

		// finishBatch is called only when no job is running, none is pending and the queue is not
		// paused. While other folders are still queued, this step is skipped.
		if (! MainWindow.jobs.isRunning() && (MainWindow.jobs.getPendingCount() == 0) && (! MainWindow.jobs.isPaused()) ) {
			SolvaZoMain.mainWindow.finishBatch();
		} 
		if(openAfter) {
		    ExportSettings.writeSetting(file, Strings.get(""), Con.K(""));
		}
		owner.app.setProgress(path, "", 0, 0);
	}

    /**
     * @param title the title of the progress bar
     * @param message the message
     * @param indeterminate whether the progress bar is indeterminate
     */
    ImportWorker2(DeflickerFolderProcessor owner, String title, String message,
            boolean indeterminate, String path, File file, boolean overwrite, boolean verbose, boolean openAfter) {
        super(title, message, indeterminate);
        this.owner = owner;
        this.path = path;
        this.file = file;
        this.overwrite = overwrite;
        this.verbose = verbose;
        this.openAfter = openAfter;
    }

    @Override
    protected String doInBackground() {
        owner.processFolder(path, file, overwrite, verbose, openAfter);
        return Con.K("");
    }
}
