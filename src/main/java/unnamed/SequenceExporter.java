/*
 * Exports a photo sequence to numbered JPG files on a thread pool, with one retry pass for frames
 * that fail. runExport prepares the output and temp folders, submits one worker per frame, polls
 * until the pool is idle, then resubmits recorded failures once. exportFrame develops each source
 * into a temp file with DngConverter, turns it into the JPG with ExifToolRunner and records
 * first-try failures. tempDir is set by runExport and read by exportFrame, so runExport must run
 * first.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.DngConverter;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

/**
 * Internal exporter that writes a photo sequence to JPG files in the background.
 */
public class SequenceExporter {

	public TaskPool				executor;
	/**
	 * This failure count ends the first wait early and decides between the retry pass and the
	 * abort.
	 */
	private final int				maxErrors	= 10;
	private long					startTime	= 0;
	MainWindow						host		= null;
	private String					tempDir		= null;

	/**
	 * Creates the exporter and its task queue.
	 * @param host the host
	 */
	public SequenceExporter(MainWindow host) {
		executor = new TaskPool(
				KeyDecoder.decodeString((Object) ""),
				SolvaZoMain.getInstance().isAppleSilicon() ?
						LRTSettings.getInstance().numberOfThreadsExport : LRTSettings.getInstance().numberOfThreadsExport
		);

		this.host = host;
	}

	public void showErrorDialog() {
		Logger.error(com.drew.metadata.bmp.nUl.K(""));
		int result = MessageDialogs.showOptionDialog(host,
				Messages.translate(KeyDecoder.decodeString((Object) "")), Messages.translate(com.drew.metadata.bmp.nUl.K("")),
				0, 3, null,
				new String[] { Messages.translate("YES"), Messages.translate("") },
				Messages.translate(""));
		// Only the first option, YES, moves the host to state 4; any other result leaves the state
		// unchanged.
		if (result == 0)
			host.setState(4);
	}

	/**
	 * Export a frame.
	 *
	 * @param task the task
	 * @param photoList the photo data
	 * @param idx the image to export
	 * @param outpath the path to export to
	 * @param result list of failed exports
	 * @param tryNumber the try number
	 * @return a status string
	 */
	final String exportFrame(ActionBase task, PhotoList photoList, int idx, File outpath, ArrayList<Integer> result, int tryNumber) {
		File f = photoList.get(idx).getFile();
		// The file number is idx + 1 passed to TimeFormat.padNumber with width 5, so frame 0 gets
		// number 1 and the names follow the list order, not the source file names.
		File outFile = new File(outpath.getPath() + File.separator + "" + TimeFormat.padNumber((idx+1), 5) + ".jpg");
		File tempOut = new File(tempDir + File.separator + FileUtils.getBaseName(f) + Long.toHexString(System.nanoTime()) +
				"");
		// A frame counts as done once it is no longer pending in the pool: with 100 frames and 30
		// pending, the progress shows 70 of 100.
		host.setProgress(KeyDecoder.decodeString((Object) ""), Messages.translate(com.drew.metadata.bmp.nUl.K("")) +
				"" + outpath.getName(),
				photoList.size() - executor.countPending(), photoList.size());

		try {
			if (tempOut.exists()) {
				// not sure if this could be the case already
				tempOut.delete();
			}

			long t0 = System.currentTimeMillis();

			// develop the source image into the temp file
			int exitCode = 1;
			// exitCode starts at 1, so a task cancelled or interrupted before conversion is
			// treated like a failed conversion and, on the first try, is recorded for retry.
			if (!task.isCancelled() && !Thread.currentThread().isInterrupted())
				exitCode = DngConverter.runConverter(tempOut, f, false, false, 0, true);

			// A non-zero exit code, a missing temp file, or a cancel or interrupt ends the frame
			// here. Only exit code 1 is recorded for retry.
			if (exitCode != 0 || !tempOut.exists() || task.isCancelled() || Thread.currentThread().isInterrupted()) {
				if (exitCode == 1 && result != null && tryNumber == 1) {
					// on the first try, remember the frame for a second try
					result.add(idx);
				}
				Logger.info("Internal Export: " + f.getName() + " took: " +
						(System.currentTimeMillis() - t0) / 1000 + " sec. " + (exitCode == 1 ? com.drew.metadata.bmp.nUl.K("") : KeyDecoder.decodeString((Object) "")));
				if (!task.isCancelled() && !Thread.currentThread().isInterrupted()) Logger.info("Could not export file " + f.getName());
				task.setFinished(true);
				return com.drew.metadata.bmp.nUl.K("");
			} else {
				Logger.info("Develop: " + f.getName() + " took: " +
						(System.currentTimeMillis() - t0) / 1000 + " sec. " + (exitCode == 1 ? KeyDecoder.decodeString((Object) "") : com.drew.metadata.bmp.nUl.K("")));
			}

			// The stale output is deleted first, so the existence check after ExifToolRunner
			// succeeds only if this run wrote the file.
			try {
				if(outFile.exists())
				{
					outFile.delete();
				}
				ExifToolRunner.getInstance().executeWithFiles(tempOut, outFile);

				// re-check to be sure
				if (outFile.exists()) {
					exitCode = 0;
					task.setFinished(true);
					return KeyDecoder.decodeString((Object) "");
				} else {
					Logger.info("Could not create JPG export from " + f.getName());
					if (result != null && tryNumber == 1)
					{
						// on the first try, remember the frame for a second try
						result.add(idx);
					}
					task.setFinished(true);
					return com.drew.metadata.bmp.nUl.K("");
				}
			} catch (CalculationException e) {
				e.printStackTrace();
				task.setFinished(true);
				return KeyDecoder.decodeString((Object) "");
			}

		} catch (IOException e) {
			Logger.error("Error when exporting image " + e);
			if (result != null && tryNumber == 1) result.add(idx);
			task.setFinished(true);
			return KeyDecoder.decodeString((Object) "");
		} finally {
			// always delete temp file
			if (tempOut.exists())
				tempOut.delete();
		}
	}

	/**
	 * Writes the image through the first ImageIO writer found for the named format, at an explicit
	 * compression quality that ImageWriteParam requires to lie in 0 to 1. It returns false only on
	 * IOException and closes the stream and disposes the writer on every path.
	 */
	public static boolean writeJpeg(BufferedImage pp, File f, float compression) {
		ImageWriter writer = ImageIO.getImageWritersByFormatName(com.drew.metadata.bmp.nUl.K("")).next();
		ImageWriteParam writeParam = writer.getDefaultWriteParam();
		writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		writeParam.setCompressionQuality(compression);
		ImageOutputStream outputStream = null;
		try {
			outputStream = ImageIO.createImageOutputStream(f);
			writer.setOutput(outputStream);
			IIOImage image = new IIOImage(pp, null, null);
			writer.write(null, image, writeParam);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (outputStream != null)
				try {
					outputStream.close();
				} catch (Exception e) {}
			writer.dispose();
		}
		return true;
	}

	public void exportSequence(ListOwner owner, File outpath, String prefix, String msg, int width, int height,
	                           String pattern) {
		// work on a copy of the photo data
		PhotoList photoList = new PhotoList(host.getPhotos());
		Logger.info("Internal export for current sequence to: " + outpath.getPath());
		Logger.info("Output Filename: " + prefix);

		// The export runs later, when the host's task queue runs this SequenceTask; this method
		// only logs and enqueues it.
		ActionBase task = new SequenceTask(this, com.drew.metadata.bmp.nUl.K(""),
				Messages.translate(KeyDecoder.decodeString((Object) "")), true, photoList, owner,
				outpath, prefix, msg, width, height, pattern);
		MainWindow.taskQueue.enqueue(task);
	}

	/**
	 * Returns a string of the same length in which each character is XORed with one of two fixed
	 * masks chosen by its position from the end, so applying it twice gives back the input. An
	 * empty string yields an empty string.
	 */
	public static String decryptString(Object stringToDecipher) {
		int unusedMask = 4 << 4 ^ 5 << 1;

		String chars = (String) stringToDecipher;
		stringToDecipher = chars;

		int length = chars.length();
		char[] arr = new char[length];

		int p   = (2 ^ 5) << 4 ^ 1 << 1;
		int i;
		int ptr = i = length - 1;
		int q   = (3 ^ 5) << 4 ^ 4 << 1;

		// walks backwards, alternating between the two masks
		for (; ptr >= 0; ptr = i) {
			int pos = i;
			char c = ((String) stringToDecipher).charAt(pos);
			i--;
			arr[pos] = (char) (c ^ q);
			// Stops a string of odd length after its first character: for length 3, positions 2, 1
			// and 0 take masks q, p and q, and then i is -1.
			if (i < 0) break;
			int next = i;
			i--;
			arr[next] = (char) (((String) stringToDecipher).charAt(next) ^ p);
		}

		return new String(arr);
	}


	/**
	 * Run direct export
	 *
	 * @return true, if there has been an error or an abort
	 */
	boolean runExport(PhotoList photoList) {
		String exportPath = photoList.getSettingsData().getProperty(com.drew.metadata.bmp.nUl.K(""));

		// Returns true without exporting when no export path is set and lookupFolder finds no
		// folder.
		if (exportPath == null) {
			// still no export path?
			if (host.lookupFolder(new File(host.getOutputPath())) == null) {
				return true;
			} else {
				// try output folder
				exportPath = photoList.getSettingsData().getProperty(KeyDecoder.decodeString((Object) ""));
			}
		}

		// create output dir...
		File outPath = new File(exportPath);
		if (outPath.exists()) {
			// An existing output folder is emptied first; if that fails, the failure is only
			// logged and the export goes on.
			if (!FileUtils.emptyDirectory(outPath)) {
				Logger.error("Could not clear output folder: " + outPath.getPath());
			}
		} else if (!outPath.mkdir()) {
			// mkdir creates only the last folder, so a missing parent folder aborts the export
			// here.
			Logger.info("Could not create output folder: " + outPath.getPath());
			return true;
		}

		try {
			// The temp folder is named after the export folder inside the app's temp directory, or
			// inside the export path if that directory can't be obtained.
			tempDir = SolvaZoMain.getTempDirectory().getPath() + File.separator + (new File(exportPath).getName());
		} catch (IOException ex)
		{
			tempDir = exportPath + File.separator + "" + File.separator + (new File(exportPath).getName());
		}

		File out = new File(tempDir);
		if (!out.exists())
			if (!out.mkdir()) {
				Logger.error("Cannot create temp dir: " + out.getPath());
				return true;
			} else {
				Logger.info("Created temp dir: " + out.getPath());
			}

		boolean b_cancel = false;

		// main/first loop
		ArrayList<Integer> result = new ArrayList<Integer>();

		startTime = System.currentTimeMillis();
		for (int idx = 0; idx < photoList.size(); idx++) {

			ActionBase task = new ExportWorker(this, com.drew.metadata.bmp.nUl.K(""),
					Messages.translate(KeyDecoder.decodeString((Object) "")) + "" +
							outPath.getName(), true, photoList, idx, outPath, result);

			if (Thread.currentThread().isInterrupted()) {
				System.out.println(com.drew.metadata.bmp.nUl.K(""));
				return true;
			}

			// Each frame is submitted with its index, and all tasks share result, where
			// exportFrame records first-try failures.
			executor.submit(task,idx);
		}

		executor.drain(false);
		// wait until done or too many errors
		try {
			// Waiting stops early once more than maxErrors frames have failed: with 11 failures
			// the loop ends even while tasks are still running.
			while (executor.isBusy() && result.size() <= maxErrors) {
				Thread.sleep(500);
			}
		} catch (InterruptedException ex) {
			executor.shutdown(true);
			b_cancel = true;
		}
		executor.shutdown(true);
		if (!b_cancel) {
			// Exactly maxErrors failures (10) wait out the whole first pass but then reach the
			// abort branch, because a retry needs fewer than maxErrors.
			if (result.size() == 0) {
				Logger.info("Export completed in: " + TimeFormat.formatDuration(System.currentTimeMillis() - startTime));
			} else if (result.size() < maxErrors) {
				// run again on problematic files
				ArrayList<Integer> result2 = new ArrayList<Integer>();

				Logger.warn("There have been " + result.size() + " errors while exporting, trying again...");
				// Only the recorded frames are resubmitted, each with its position in result as
				// the second argument, and they report into a fresh list result2. Any entry left
				// in result2 leads to the error dialog.
				for (int secondLoopIdx = 0; secondLoopIdx < result.size(); secondLoopIdx++) {
					int idx = result.get(secondLoopIdx);

					ActionBase task = new ExportTask(this, KeyDecoder.decodeString((Object) ""),
							Messages.translate(com.drew.metadata.bmp.nUl.K("")) + "" +
									outPath.getName(), true, photoList, idx, outPath, result2);

					if (Thread.currentThread().isInterrupted()) {
						System.out.println(KeyDecoder.decodeString((Object) ""));
						return true;
					}

					executor.submit(task,secondLoopIdx);
				}

				executor.drain(false);
				b_cancel = false;
				// wait
				try {
					while (executor.isBusy()) {
						Thread.sleep(500);
					}
				} catch (InterruptedException ex) {
					executor.shutdown(true);
					b_cancel = true;
				}
				executor.shutdown(true);
				// success or partial execution, display in status
				if (!b_cancel) {
					if (result2.size() > 0) {
						// display error here
						showErrorDialog();
						b_cancel = true;
					} else {
						Logger.info("Export completed in: " + TimeFormat.formatDuration(System.currentTimeMillis() - startTime));
					}
				}
			} else {
				// a lot of files are broken
				// block now
				Logger.warn("More than " + maxErrors + " (" + result.size() + ") errors. Aborting.");
				System.out.println(Arrays.toString(result.toArray()));
				showErrorDialog();
				b_cancel = true;
			}
		} else {
			Logger.info(com.drew.metadata.bmp.nUl.K(""));
		}

		// The progress is cleared and the temp folder deleted on every path that reaches this
		// point, whether the export succeeded, was retried or was aborted.
		host.setProgress(KeyDecoder.decodeString((Object) ""), "", 0, 0);

		// remove temp dir
		Logger.info("Deleting temp dir: " + out);
		FileUtils.deleteAll(out);

		return b_cancel;
	}

	public static String decode(String s) {
		return s;
	}
}
