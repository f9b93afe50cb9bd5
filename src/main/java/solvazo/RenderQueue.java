package solvazo;

import java.io.File;

import javax.swing.SwingUtilities;

/**
 * The render requests that Lightroom leaves for the program (RenderTaskWatcher reads them): each names a folder and
 * the frames to render. The window opens the folder of a request, where the user renders it.
 */
public class RenderQueue
{
	final MainWindow owner;

	RenderQueue(MainWindow owner)
	{
		this.owner = owner;
	}

	/**
	 * Takes a request for the frames of a folder: the window opens the folder (a backup request only keeps the
	 * frames' settings, so it opens nothing); an immediate request also brings the window to the front.
	 */
	public void addTask(File directory, String ranges, boolean backup, boolean immediate)
	{
		// Every request is logged, a backup request too, before anything else happens.
		Logger.logMessage(directory.getPath() + " " + ranges);
		if (backup)
		{
			return;
		}
		// Opening the folder and raising the window touch Swing, so they run later on the event
		// thread rather than on the calling thread.
		SwingUtilities.invokeLater(() -> {
			owner.openFolder(directory);
			if (immediate)
			{
				owner.toFront();
			}
		});
	}
}
