package solvazo;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import solvazo.photo.DirectoryFilter;
import solvazo.photo.DngConverter;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

import unnamed.ActionBase;
import unnamed.BackgroundTask;
import unnamed.ConfigProperties;
import unnamed.ConstantStrings;
import unnamed.ConstantStringsAlt;
import unnamed.ExportSettings;
import unnamed.FileUtils;
import unnamed.MessageDialogs;
import unnamed.ParamFiles;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPException;
import unnamed.ProjectController;
import unnamed.SettingsPanel;
import unnamed.TaskPool;
import unnamed.TimeFormat;

/**
 * Handles batch deflicker processing of image folders.
 */
public class DeflickerFolderProcessor {

	MainWindow app = null;
	final TaskPool taskRunner = new TaskPool(ConstantStrings.decode(""));

	public DeflickerFolderProcessor(MainWindow app) {
		this.app = app;
	}

	// a deflicker of folders is queued or running
	public boolean isRunning() {
		return app.currentTask != null && !app.currentTask.isDone() && !app.currentTask.isCancelled();
	}

	// the window is idle and has photos to deflicker
	public boolean isReady() {
		return app.isReady() && app.getPhotos().size() > 0;
	}

	// the deflicker of a folder, or of its sequence folders, from the menu; the photos given are saved first
	public void export(final PhotoList photos, final String folder, final boolean gui, final boolean isGlobal) {
		export(photos, folder, gui, isGlobal, false, false);
	}

	public void export(final PhotoList photos, final String folder, final boolean gui, final boolean isGlobal, final boolean b, final boolean useDefaults) {
		if (folder == null || folder.isEmpty()) {
			return;
		}
		if (photos != null) {
			app.savePhotos(photos);
		}
		processDirectory(ConstantStrings.decode(""), new File(folder), gui, isGlobal, b, useDefaults);
	}

	// the deflicker of the opened folder's sequence folders; a complete sequence is taken as one group
	public void export(final boolean complete) {
		if (app.getCurrentFolder() != null) {
			processTree(new File(app.getCurrentFolder()), false, complete);
		}
	}

	// images of a folder are still being worked on
	public boolean isLocked() {
		return taskRunner.isBusy();
	}

	// the folder tasks still waiting in the queue
	public int getPassCount() {
		return MainWindow.taskQueue.getQueueSize();
	}

	// the folder task the queue runs was cancelled, so its folder is skipped (no task run: it was cancelled queued)
	public boolean isSkipped() {
		return MainWindow.taskQueue.getCurrent() == null || MainWindow.taskQueue.isCurrentCancelled();
	}

	/**
	 * Entry point from UI: process a single folder or all of its subfolders.
	 *
	 * @param opName operation name
	 * @param folder folder to process - either a sequence folder or parent of sequence folders
	 */
	public void processDirectory(final String opName, final File folder, final boolean gui, final boolean isGlobal, final boolean b, final boolean useDefaults) {
		//check for sub directories
		final File[] folders = folder.listFiles(DirectoryFilter.getInstance());
		final String fillString = buildFileListKey(folders);
		//if none just get the parent
		if (folders.length > 0) {
			SelectionEntry result = askConfirmation(folders, fillString);

			//process all
			if (result.index == JOptionPane.OK_OPTION) {
				for (File curFolder: folders) {
					//don't process previously processed images if not overwrite
					if (result.selected || !isAlreadyProcessed(curFolder)) { //process each folder
						queueSequence(opName, curFolder, gui, isGlobal, b, useDefaults);
					}
				}
			} //no, process this one only (-1 is cancel)
			else if (result.index != -1) {
				queueSequence(opName, folder, gui, isGlobal, b, useDefaults);
			}
		} else {
			queueSequence(opName, folder, gui, isGlobal, b, useDefaults);
		}
	}

	/**
	 * Convenience method that calls processDirectory with the temp work folder check enabled.
	 */
	public void processWithDefaults(final String opName, final File rootDir, final boolean gui, final boolean isGlobal, final boolean isGroup) {
		processDirectory(opName, rootDir, gui, isGlobal, isGroup, true);
	}

	public void processTree(final File folder, final boolean isGlobal, final boolean isGroup) {
		//check for sub directories
		final File[] folders = folder.listFiles(DirectoryFilter.getInstance());
		final String fillString = buildFileListKey(folders);
		//if none just get the parent
		if (folders.length > 0) {
			SelectionEntry result = askConfirmation(folders, fillString);

			//process all
			if (result.index == JOptionPane.OK_OPTION) {
				for (File curFolder: folders) {
					//don't process previously processed images if not overwrite
					if (result.selected || !isAlreadyProcessed(curFolder)) { //process each folder

						boolean useDefaults = !result.selected;
						queueDeflicker(curFolder, isGlobal, isGroup, useDefaults);
					}
				}
			} //no, process this one only (-1 is cancel)
			else if (result.index != -1) {
				boolean useDefaults = false;
				queueDeflicker(folder, isGlobal, isGroup, useDefaults);
			}
		} else {
			boolean useDefaults = false;
			queueDeflicker(folder, isGlobal, isGroup, useDefaults);
		}
	}

	/**
	 * Queues a deflicker task for a single folder.
	 * Loads saved settings from project, optionally shows settings dialog.
	 *
	 * @param folder           the folder to deflicker
	 * @param isGlobal         if true, the temp work folder is refused
	 * @param isGroup          if true, the settings dialog is always shown
	 * @param useDefaultValues if true, previously processed folders are skipped
	 */
	public void queueDeflicker(final File folder, final boolean isGlobal, final boolean isGroup, boolean useDefaultValues) {

		//don't use temp work folder - can't overwrite
		if (isGlobal && app.main.getCurrentFolder() != null && app.main.getCurrentFolder().equals(folder.getPath())) {
			MessageDialogs.showMessage(app, Messages.translate(ConstantStringsAlt.decode("")),
					Messages.translate(ConstantStrings.decode("")),
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		if (useDefaultValues) //don't process if automatic and previously processed
		{
			if (isAlreadyProcessed(folder)) {
				return;
			}
		}

		app.setFolderBusy(folder, true);
		final ConfigProperties settings = app.getProjectSettings(folder);
		//get saved values
		boolean needPrompt = settings.get(ConstantStringsAlt.decode("")) == null;
		needPrompt |= settings.get(ConstantStrings.decode("")) == null;
		needPrompt |= settings.get(ConstantStringsAlt.decode("")) == null;
		int passes = LRTSettings.getInstance().deflickerPasses;
		try {
			if (settings.get(ConstantStrings.decode("")) != null) {
				passes = Integer.parseInt((String) settings.get(ConstantStringsAlt.decode("")));
			}
		} catch (final NumberFormatException e) {
			//keep default
		}

		int strengthInt = 10;
		try {
			if (settings.get(ConstantStrings.decode("")) != null) {
				strengthInt = Integer.parseInt((String) settings.get(ConstantStringsAlt.decode("")));
			}
		} catch (final NumberFormatException e) {
			//keep default
		}
		boolean multiPass = false;
		if (settings.get(ConstantStrings.decode("")) != null) {
			multiPass = Boolean.parseBoolean((String) settings.get(ConstantStringsAlt.decode("")));
		}

		int accuracy = LRTSettings.getInstance().deflickerAccuracy;
		try {
			if (settings.get(ConstantStrings.decode("")) != null) {
				accuracy = Integer.parseInt((String) settings.get(ConstantStringsAlt.decode("")));
			}
		} catch (final NumberFormatException e) {
			//keep default
		}

		//get start pass
		int startPass = 0;
		try {
			if (settings.get(ConstantStrings.decode("")) != null) {
				startPass = Integer.parseInt((String) settings.get(ConstantStringsAlt.decode("")));
			}
		} catch (final NumberFormatException e) {
			//keep default
		}

		final SettingsPanel settingsPane = new SettingsPanel(app);

		if (needPrompt || isGroup) //first use for this folder or dialog requested
		{
			settingsPane.setApplyToAll(true);
			settingsPane.setAccuracy(accuracy);
			settingsPane.setPassesEnabled(passes > 1);
			settingsPane.setPasses(passes);
			settingsPane.setStrength(strengthInt);
			settingsPane.updateControls();

			final int result = MessageDialogs.showOptionDialog(app, settingsPane, Messages.translate(ConstantStrings.decode("")) + "" + folder.getName(),
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE, null);

			if (result != JOptionPane.OK_OPTION) { //cancel
				app.setFolderBusy(folder, false);
				return;
			}
			accuracy = settingsPane.getAccuracy();
			passes = settingsPane.isPassesEnabled() ? settingsPane.getPasses() : 1;
			strengthInt = settingsPane.getStrength();
			multiPass = settingsPane.isMultiPass();
		}

		//deflicker threshold depends on the chosen accuracy
		float strength = 0.001F;
		switch (accuracy) {
			case -1:
				strength = 0.005F;
				break;
			case 0:
				strength = 0.001F;
				break;
			case 1:
				strength = 0.0005F;
				break;
		}
		folder.listFiles(MainWindow.PHOTO_FILTER);

		final float finalStrength = strength;
		final int finalPasses = passes;
		final int finalStartPass = startPass;
		final int finalStrengthInt = strengthInt;
		final boolean finalMultiPass = multiPass;

		//store values
		ExportSettings.writeSetting(folder, ConstantStringsAlt.decode(""), "" + passes);
		ExportSettings.writeSetting(folder, ConstantStrings.decode(""), "" + strengthInt);
		ExportSettings.writeSetting(folder, ConstantStringsAlt.decode(""), "" + accuracy);

		final PhotoAdjustments photoTemplate = new PhotoAdjustments(folder.getPath());
		photoTemplate.initialize();

		final BackgroundTask task = new ImageExportTask(this, ConstantStrings.decode(""), Messages.translate(ConstantStringsAlt.decode("")) + "" + folder.getName(), true, folder, finalStrength, finalPasses, finalStartPass, finalStrengthInt, finalMultiPass, settingsPane);
		MainWindow.taskQueue.enqueue(task);
	}

	private void queueFolderTask(final File curFolder) {
		if (!SolvaZoMain.isDngConverterAvailable()) {
			MessageDialogs.showMessage(app, Messages.translate(ConstantStringsAlt.decode("")),
					Messages.translate(ConstantStrings.decode("")), JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (app.main.getCurrentFolder() != null && app.main.getCurrentFolder().equals(curFolder.getPath())) {
			MessageDialogs.showMessage(app, Messages.translate(ConstantStringsAlt.decode("")),
					Messages.translate(ConstantStrings.decode("")),
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		app.setFolderBusy(curFolder, true);

		app.currentTask = new DngConversionTask(this, ConstantStringsAlt.decode(""), Messages.translate(ConstantStrings.decode("")) + "" + curFolder.getName(), true, curFolder);
		MainWindow.taskQueue.enqueue(app.currentTask);
	}

	private void queueSequence(final String opName, final File folder, final boolean gui, final boolean isGlobal, final boolean b, final boolean overrideConfirmation) {
		//don't use temp work folder - can't overwrite
		if (overrideConfirmation && app.main.getCurrentFolder() != null && app.main.getCurrentFolder().equals(folder.getPath())) {
			MessageDialogs.showMessage(app, Messages.translate(ConstantStringsAlt.decode("")),
					Messages.translate(ConstantStrings.decode("")),
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		app.setFolderBusy(folder, true);
		folder.listFiles(MainWindow.PHOTO_FILTER);
		final String fillString = Messages.translate(opName);

		app.currentTask = new ImportWorker2(this, opName, fillString + "" + folder.getName(), true, opName, folder, gui, isGlobal, b);
		MainWindow.taskQueue.enqueue(app.currentTask);
	}

	/**
	 * Loads all photos of a folder in parallel tasks and optionally writes their parameter files.
	 */
	final void processFolder(final String opName, final File folder, final boolean skipExport, final boolean isGlobal, final boolean markStatus) {
		final String fillString = Messages.translate(opName);
		Logger.info("" + folder.getPath());
		final File[] images = folder.listFiles(MainWindow.PHOTO_FILTER);
		final PhotoList photos = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
		if (images.length > 0) {
			photos.detectMaskVersion(images[0]);
		}
		final int imageCount = images.length;
		final int completedOffset = 0;
		long startTime = 0L;
		app.setProgress(opName, fillString + "" + folder.getName(), 0, images.length);
		startTime = System.currentTimeMillis();
		final PhotoAdjustments photoTemplate = new PhotoAdjustments(folder.getPath());
		photoTemplate.initialize();
		for (int fileIndex = 0; fileIndex < images.length; fileIndex++) {
			final int index = fileIndex;
			final ActionBase task = new ImportWorker(this, opName, fillString + "" + folder.getName(), true, images, index, photos, skipExport, markStatus, isGlobal, opName, fillString, folder);
			taskRunner.submit(task, fileIndex);
		}
		ExportSettings.writeSetting(folder, ConstantStringsAlt.decode(""), "");
		if (taskRunner.finish(true)) {
			Logger.info("" + TimeFormat.formatDuration(System.currentTimeMillis() - startTime));
			if (markStatus) {
				ExportSettings.writeSetting(folder, ConstantStrings.decode(""), ConstantStringsAlt.decode(""));
			}
		} else {
			Logger.info("" + folder.getPath());
			if (markStatus) {
				ExportSettings.writeSetting(folder, ConstantStrings.decode(""), "");
			}
		}
		app.setProgress(opName, "", 0, 0);
		if (!skipExport) {
			Logger.info(ConstantStringsAlt.decode(""));
			app.prepareDeflicker(photos, true);
			Logger.info(ConstantStrings.decode(""));
			for (int fileIndex = 0; fileIndex < photos.size() && !Thread.currentThread().isInterrupted(); fileIndex++) {
				app.setProgress(opName, Messages.translate(ConstantStringsAlt.decode("")) + "" + folder.getName(), fileIndex + completedOffset, imageCount);
				try {
					final PhotoAdjustments photo = photos.get(fileIndex);
					//first photo is marked with status 4
					if (fileIndex == 0) {
						photo.setStatus(4);
					}
					photo.applyColumnValues(photos, SolvaZoMain.getColumnHeaders(), true);

					//write to disk
					final XMPMeta jdom = photo.toXml();
					final File params = new File(folder + File.separator + photo.getParamsFileName());
					if (!ParamFiles.saveParams(params, jdom)) {
						Logger.info("" + images[fileIndex].getName());
					}
				} catch (final XMPException e) {
					e.printStackTrace();
				}
			}
			Logger.info(ConstantStrings.decode(""));
		}
		app.setProgress(opName, "", 0, 0);
		if (!skipExport) {
			ExportSettings.saveDefaults(folder);
			ExportSettings.writeSetting(folder, ConstantStringsAlt.decode(""), ConstantStrings.decode(""));
		}
	}

	/**
	 * Public entry point: converts a folder or each of its sub-folders to DNG in-place.
	 */
	public void processFilesInteractively(final File folder) {
		//check for sub directories
		final File[] folders = folder.listFiles(DirectoryFilter.getInstance());
		final String fillString = buildFileListKey(folders);
		//if none just get the parent
		if (folders.length > 0) {
			SelectionEntry result = askConfirmation(folders, fillString);

			//process all
			if (result.index == JOptionPane.OK_OPTION) {
				for (File curFolder: folders) {
					//don't process previously processed images if not overwrite
					if (result.selected || !isAlreadyProcessed(curFolder)) { //process each folder

						queueFolderTask(curFolder);
					}
				}
			} //no, process this one only (-1 is cancel)
			else if (result.index != -1) {

				queueFolderTask(folder);
			}
		} else {

			queueFolderTask(folder);
		}
	}

	/**
	 * Runs the deflicker passes for a folder.
	 * Returns false if canceled or failed.
	 */
	final boolean processSequence(final File curFolder, final BackgroundTask task, final float strength, final int passes, int startPass, final int strengthInt, final boolean useRoi) {
		final String fillString = ConstantStrings.decode("");
		final File[] images = curFolder.listFiles(MainWindow.PHOTO_FILTER);

		final PhotoList photos = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
		if (images.length > 0) {
			photos.detectMaskVersion(images[0]);
		}

		ExportSettings.writeSetting(curFolder, ConstantStringsAlt.decode(""), "");

		processFolder(fillString, curFolder, true, true, true);

		try {

			//read all the setting files
			for (int fileIndex2 = 0; fileIndex2 < images.length; fileIndex2++) {
				final File file = images[fileIndex2];
				final PhotoAdjustments curPhoto = app.main.createPhoto(photos, file, null);
				photos.add(curPhoto);
			}

			//if has params use them as starting point
			final File stPhotoParams = new File(curFolder.getPath() + File.separator + "");
			if (stPhotoParams.exists()) {
				SolvaZoMain.getInstance();
				SolvaZoMain.loadProjectSettings(stPhotoParams, photos, true);
			}

			if (!photos.allHaveDate() || Boolean.parseBoolean((String) photos.getSettingsData().get(ConstantStrings.decode("")))) {
				photos.sortByOrder();
			} else {
				photos.sortByTime();
			}

			app.refreshPhotos(true, true, photos, true);

			for (int fileIndex = 0; fileIndex < photos.size(); fileIndex++) {

				final PhotoAdjustments photo = photos.get(fileIndex);

				photo.resetForBatch(photos, -1);

				photo.updateValues(photos, fileIndex, false, true);

				app.setProgress(fillString,
						(passes > 1 ? Messages.translate(ConstantStringsAlt.decode("")) :
								Messages.translate(ConstantStrings.decode("")) + "" + Messages.translate(ConstantStringsAlt.decode(""))
						) + "" + curFolder.getName(), fileIndex,
						images.length);

				//might need to stop
				if (Thread.currentThread().isInterrupted() || task.isCancelled()) {
					return false;
				}

			}

		} catch (final InterruptedException e) {
			return false;
		} catch (final Exception e) {
			Logger.error(ConstantStrings.decode(""), e);
			return false;
		} finally {
			app.setProgress(fillString, "", 0, 0);
		}

		final int[] writeImages = photos.indexRange();
		final ProjectController thread = new ProjectController(app);

		thread.analyze(writeImages, useRoi, !photos.alwaysFalse2(), photos, true, strengthInt / 80.0);

		taskRunner.drain(false);
		try {
			for (int passIndex = 0; passIndex < passes; passIndex++) {

				thread.deflicker(writeImages, useRoi, photos.anyMarked(), photos, true, strength, strengthInt / 80.0);

				//render graphs
				app.setProgress(fillString,
						Messages.translate(ConstantStringsAlt.decode("")) + " " + (
								passIndex + 1) + "" + passes + "" + curFolder.getName(), 1, photos.size());

				app.runDeflickerPass(fillString, Messages.translate(ConstantStrings.decode("")) + " " + (passIndex + 1) + "" + passes + "" + curFolder.getName(), photos, true,
						taskRunner, passIndex, passes);

				startPass++;
				//store values
				ExportSettings.writeSetting(curFolder, ConstantStringsAlt.decode(""), ConstantStrings.decode(""));
				ExportSettings.writeSetting(curFolder, ConstantStringsAlt.decode(""), "" + startPass);
			}

		} catch (final InterruptedException e) {
			Logger.info(ConstantStrings.decode(""));
			return false;
		} finally {
			taskRunner.interruptThreads();
			app.setProgress(fillString, "", 0, 0);

			ExportSettings.writeSetting(curFolder, ConstantStringsAlt.decode(""), photos.anyMarked() ? ConstantStrings.decode("") : "");
		}

		return true;
	}

	/**
	 * Converts the files of a folder to DNG in-place and deletes the originals after successful conversion.
	 */
	void convertInPlace(final File folder, final ActionBase task) {
		final File[] images = folder.listFiles(MainWindow.PHOTO_FILTER);
		final PhotoList photos = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
		if (images.length > 0) {
			photos.detectMaskVersion(images[0]);
		}
		final PhotoAdjustments photoTemplate = new PhotoAdjustments(folder.getPath());
		photoTemplate.initialize();
		try {
			for (int fileIndex = 0; fileIndex < images.length; fileIndex++) {
				final File file = images[fileIndex];
				app.setProgress(ConstantStringsAlt.decode(""),
						Messages.translate(ConstantStrings.decode("")) + "" + folder.getName(), fileIndex, images.length);
				if (Thread.currentThread().isInterrupted() || task.isCancelled()) {
					throw new InterruptedException();
				}
				//skip dirs and files that are already converted
				if (file.isFile() && !FileUtils.getExtension(file).equalsIgnoreCase(ConstantStringsAlt.decode(""))) {
					try {
						try {
							Logger.info("" + file.getPath());

							final PhotoAdjustments curPhoto = app.main.createPhoto(photos, file, null);
							curPhoto.applyDefaults(photos);
							curPhoto.applyColumnValues(photos, SolvaZoMain.getColumnHeaders(), true);

							//write to disk
							final XMPMeta jdom = curPhoto.toXml();
							final File params = new File(folder + File.separator + curPhoto.getParamsFileName());
							if (ParamFiles.saveParams(params, jdom)) {
								Logger.info("" + images[fileIndex].getName());
							} else {
								Logger.info("" + images[fileIndex].getName());
							}
						} catch (final XMPException e) {
							Logger.warn(ConstantStrings.decode(""));
						}

						Logger.debug("" + file.getPath());
						//write converted file
						final File srcTiff = new File(file.getParent() + File.separator + FileUtils.getBaseName(file) + "");
						Logger.info("" + srcTiff.getPath());
						if (srcTiff.exists()) {
							srcTiff.delete();
						}
						final int exitConvert = DngConverter.runConverter(srcTiff, file, false, false, -1, false);
						if (exitConvert == 0) {
							if (!srcTiff.exists()) {
								Logger.info("" + srcTiff.getPath());
							} else if (file.delete()) {
								//original deleted, drop the last character of the converted name
								Logger.debug(ConstantStringsAlt.decode(""));
								final File renameF = new File(srcTiff.getPath().substring(0, srcTiff.getPath().length() - 1));
								if (!srcTiff.renameTo(renameF)) {
									Logger.debug(ConstantStrings.decode(""));
								}
							} else {
								Logger.debug(ConstantStringsAlt.decode(""));
							}
						} else {
							Logger.warn(ConstantStrings.decode(""));
						}
					} catch (final IOException e) {
						Logger.error("" + file, e);
					}
				}
			}
		} catch (final InterruptedException e) {
			Logger.warn(ConstantStrings.decode(""));
		} finally {
			app.setProgress(ConstantStringsAlt.decode(""), "", 0, 0);
		}
	}

	/**
	 * Generates a summary of the folder names for the confirmation dialog (at most 10 names).
	 */
	private String buildFileListKey(final File[] folders) {
		String fillString = ConstantStringsAlt.decode("");
		for (int i = 0; i < folders.length; i++) {
			final File curFolder = folders[i];
			if (i < 10) {
				fillString = fillString + "" + curFolder.getName() + "";
			}
		}
		if (folders.length > 10) {
			fillString = fillString + "";
		}
		fillString = fillString + "";
		return fillString;
	}

	/**
	 * Shows confirmation dialog listing the folders to process, with an overwrite checkbox.
	 */
	public SelectionEntry askConfirmation(final File[] folders, final String fillString) {
		int result = -1;
		final JPanel pane = new JPanel(new BorderLayout(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
		final JCheckBox checkBox = new JCheckBox(Messages.translate(ConstantStringsAlt.decode("")));
		checkBox.setRolloverIcon(ThemeDefaults.rolloverIcon);
		checkBox.setRolloverSelectedIcon(ThemeDefaults.rolloverSelectedIcon);
		pane.add(MessageDialogs.createHtmlPane(Messages.translate(Messages.translate(ConstantStrings.decode("")) + "" + folders.length + "" + fillString)), ConstantStringsAlt.decode(""));
		pane.add(checkBox, ConstantStrings.decode(""));
		pane.add(MessageDialogs.createHtmlPane(Messages.translate(ConstantStringsAlt.decode(""))), ConstantStrings.decode(""));
		final String[] options = {Messages.translate("YES"), Messages.translate("")};

		result = MessageDialogs.showOptionDialog(app, pane, Messages.translate(ConstantStringsAlt.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Messages.translate(""));

		return new SelectionEntry(this, result, checkBox.isSelected());
	}

	/**
	 * Checks if a folder has already been processed by looking for a completion marker in its project settings.
	 */
	public boolean isAlreadyProcessed(final File curFolder) {
		final ConfigProperties settings = app.getProjectSettings(curFolder);
		return settings.get(ConstantStrings.decode("")) != null && settings.get(ConstantStringsAlt.decode("")).equals(ConstantStrings.decode(""));
	}

	/**
	 * Decodes an XOR-encoded string, walking from the end with two alternating keys.
	 */
	public static String decodeString(Object encoded) {
		int unusedKey = 4 << 3 ^ 5;
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] chars = new char[length];
		int oddKey = 1 << 3 ^ 5;
		int index;
		int current = index = length - 1;
		int evenKey = (2 ^ 5) << 3 ^ 2;
		for (; current >= 0; current = index) {
			int last = index;
			char c = ((String) encoded).charAt(last);
			index--;
			chars[last] = (char) (c ^ evenKey);
			if (index < 0) {
				break;
			}
			int previous = index;
			index--;
			chars[previous] = (char) (((String) encoded).charAt(previous) ^ oddKey);
		}
		return new String(chars);
	}

}
