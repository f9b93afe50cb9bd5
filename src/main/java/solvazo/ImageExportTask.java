/*
 * Background export of a frame range to an output file for a DeflickerFolderProcessor.
 * doInBackground passes the file, quality and start, end and step frames to the owner's
 * processSequence. A false result is recorded in failed. done refreshes the output file in the
 * app. It raises the finished notice only when settings are unlocked, the pass count is zero,
 * nothing failed and nothing was skipped. Unless skipped, it writes export settings on the file,
 * with an extra write when marked finished and a rating bump when requested. Finally it resets the
 * progress display.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ExportLabelStrings;
import unnamed.SettingsPanel;
import unnamed.ExportSettings;
import unnamed.ExportStrings;

/**
 * Handles images export in the background
 */
class ImageExportTask extends BackgroundTask<String, Void> {
	final File		      outputFile;
	final float		      quality;
	final int		      startFrame, endFrame, stepFrames;
	final boolean		      overwrite;
	final SettingsPanel settings;
	final DeflickerFolderProcessor owner;

	/**
	 * Written in doInBackground and read in done. It stays false unless processSequence returns
	 * false.
	 */
	boolean			      failed	  = false;

	ImageExportTask(final DeflickerFolderProcessor owner, final String name, final String desc,
			final boolean uncancelable, final File file, final float quality,
			final int startFrame, final int endFrame, final int stepFrames,
			final boolean overwrite, final SettingsPanel settings) {
		super(name, desc, uncancelable);

		this.owner = owner;
		this.outputFile = file;
		this.quality = quality;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		this.stepFrames = stepFrames;
		this.overwrite = overwrite;
		this.settings = settings;
	}

	@Override
	protected void done() {
		owner.app.refreshFile(outputFile, false);

		if (!MainWindow.settings.isLocked() && MainWindow.settings.getPassCount() == 0 && !failed
				&& !MainWindow.settings.isSkipped()) {
			SolvaZoMain.mainWindow.notifyExportFinished();
		}

		if (!MainWindow.settings.isSkipped()) {
			ExportSettings.writeSetting(outputFile, ExportLabelStrings.unscramble(""), ExportStrings.unscramble(""));

			if (settings.isMarkAsFinished()) {
				ExportSettings.writeSetting(outputFile, ExportLabelStrings.unscramble(""), ExportStrings.unscramble(""));
			}

			if (settings.isIncreaseRating()) {
				final String number = ExportSettings.readSetting(outputFile, ExportLabelStrings.unscramble(""));
				// A missing or non-numeric stored rating falls back to 0 before nextRating is
				// applied. Integer.parseInt also throws NumberFormatException for null.
				int      value  = 0;
				try {
					value = Integer.parseInt(number);
				} catch (final NumberFormatException ignored) {}

				ExportSettings.writeSetting(outputFile, ExportStrings.unscramble(""),
							    "" + owner.app.nextRating(value));
			}
		}

		owner.app.setProgress(ExportLabelStrings.unscramble(""), "", 0, 0);
	}

	@Override
	protected String doInBackground() {
		failed = !owner.processSequence(outputFile, this, quality, startFrame, endFrame, stepFrames,
				overwrite);

		return ExportStrings.unscramble("");
	}
}
