package solvazo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.SwingUtilities;

/**
 * Copies the frames of a folder into another folder, with the files that belong to them (their sidecars).
 */
public class FolderCopier
{
	final MainWindow owner;

	FolderCopier(MainWindow owner)
	{
		this.owner = owner;
	}

	/**
	 * Copies the photos of the source folder into the target folder. Existing files stay unless overwrite is set;
	 * keepDates gives the copies the times of the originals, withSidecars copies the other files of the same name.
	 * Returns the number of photos copied.
	 */
	public int copy(File source, File target, boolean keepDates, boolean overwrite, boolean withSidecars)
	{
		// listFiles gives null when source is not a readable folder. In that case, or when the
		// target folder can neither be found nor made, nothing is copied and 0 is returned.
		File[] photos = source.listFiles(MainWindow.PHOTO_FILTER);
		if (photos == null || (!target.isDirectory() && !target.mkdirs()))
		{
			return 0;
		}
		int copied = 0;
		long start = System.currentTimeMillis();
		long bytes = 0L;
		// An interruption ends the loop early; the progress is still ended and the count so far is
		// returned.
		for (int i = 0; i < photos.length && !Thread.currentThread().isInterrupted(); i++)
		{
			owner.setProgress("", photos[i].getName(), i, photos.length);
			// copyFile returns false for a kept existing file as well as for a failure, and
			// neither counts as copied.
			if (copyFile(photos[i], new File(target, photos[i].getName()), keepDates, overwrite))
			{
				copied++;
				bytes += photos[i].length();
				// the status line shows the time so far, the time left and the bytes a second
				long elapsed = Math.max(1L, (System.currentTimeMillis() - start) / 1000L);
				// Example: after 10 seconds with i = 4 of 20 photos, 10 * 15 / 5 = 30 seconds are
				// left.
				float left = (float) elapsed * (photos.length - i - 1) / (i + 1);
				if (owner.currentTask != null)
				{
					// bytes / elapsed is a whole number of bytes per second. Nothing is reported
					// while the window has no current task.
					SwingUtilities.invokeLater(new ProgressReporter(owner, photos.length, elapsed, left, bytes / elapsed, i));
				}
				// Sidecars go along only with a photo that was copied. Their own results neither
				// count nor stop the copy.
				if (withSidecars)
				{
					for (File sidecar : sidecarsOf(photos[i]))
					{
						copyFile(sidecar, new File(target, sidecar.getName()), keepDates, overwrite);
					}
				}
			}
		}
		owner.stopProgress();
		return copied;
	}

	// the sidecar files of the photo: the other files of its folder that start with its name without the extension
	File[] sidecarsOf(File photo)
	{
		String name = photo.getName();
		int dot = name.lastIndexOf('.');
		// The prefix is the name up to its last dot, plus a dot: IMG_1.CR2 gives IMG_1. A name
		// without a dot is used whole.
		PrefixFileFilter sidecars = new PrefixFileFilter(owner, (dot < 0 ? name : name.substring(0, dot)) + ".");
		// The photo itself is excluded. getParentFile is not null here, because the photos come
		// from listFiles on a folder.
		File[] files = photo.getParentFile().listFiles(file -> !file.equals(photo) && sidecars.accept(file));
		// listFiles gives null on an I/O error, which becomes an empty array so callers can loop
		// without a check.
		return files == null ? new File[0] : files;
	}

	static boolean copyFile(File from, File to, boolean keepDates, boolean overwrite)
	{
		// An existing target is kept unless overwrite is set; false then means nothing was copied.
		if (to.exists() && !overwrite)
		{
			return false;
		}
		try
		{
			// COPY_ATTRIBUTES carries over the last-modified time, among other attributes.
			if (keepDates)
			{
				// REPLACE_EXISTING is needed for overwrite: without it Files.copy throws
				// FileAlreadyExistsException.
				Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			} else
			{
				Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return true;
		} catch (IOException ex)
		{
			// Failures are logged and reported as false; they never throw to the caller.
			Logger.error(from.getPath(), ex);
			return false;
		}
	}
}
