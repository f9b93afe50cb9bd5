/*
 * Background task that copies a source directory into a target directory through the owner's
 * copier. It then refreshes the owner's folder, waits about a second, rescans both file choosers,
 * resets the progress display and switches the view to mode 1. The constructor only stores the
 * flags and directories that doInBackground uses in that one sequence.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.CopyStrings;

class CopyTask extends ActionBase<String, Void> {
	final MainWindow owner;
	final boolean     overwrite;
	final boolean     keepMetadata;
	final boolean     keepExif;
	final File        sourceDir;
	final File        targetDir;

	@Override
	protected String doInBackground() {
		// The arguments go to the copier in a different order from the constructor's: keepExif
		// first, then overwrite, then keepMetadata.
		owner.copier.copy(sourceDir, targetDir, keepExif, overwrite, keepMetadata);

		owner.refreshFolder();

		try {
			// If the thread is interrupted, the pause ends early and the rescans still run.
			Thread.sleep(1000);
		} catch (final InterruptedException ignored) {
		}

		MainWindow.controls.getSourceChooser().rescanCurrentDirectory();
		MainWindow.controls.getTargetChooser().rescanCurrentDirectory();

		owner.setProgress(com.drew.metadata.xmp.nUl.K(""), "", 0, 0);

		owner.setViewMode(1);

		return CopyStrings.unscramble("");
	}

	CopyTask(MainWindow owner, String name, String desc, boolean indeterminate, File sourceDir, File targetDir, boolean keepExif, boolean overwrite, boolean keepMetadata) {
		super(name, desc, indeterminate);

		this.owner = owner;
		this.sourceDir = sourceDir;
		this.targetDir = targetDir;
		this.keepExif = keepExif;
		this.overwrite = overwrite;
		this.keepMetadata = keepMetadata;
	}
}
