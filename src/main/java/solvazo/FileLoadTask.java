package solvazo;

import java.io.File;

import javax.swing.SwingUtilities;

import solvazo.photo.PhotoAdjustments;

import unnamed.ActionBase;

/**
 * Loads one frame of the opened sequence in the background and adds it to the main window's table.
 */
class FileLoadTask extends ActionBase<String, Void>
{
	final SolvaZoMain app;
	final File file;
	final File[] files;

	FileLoadTask(SolvaZoMain app, String title, String message, boolean cancellable, File file, File[] files)
	{
		super(title, message, cancellable);
		this.app = app;
		this.file = file;
		this.files = files;
	}

	@Override
	protected String doInBackground()
	{
		if (isCancelled())
		{
			return getName();
		}
		final PhotoAdjustments photo = app.createPhoto(SolvaZoMain.mainWindow.getPhotos(), file, null);
		SwingUtilities.invokeLater(() -> SolvaZoMain.mainWindow.getTableModel().addPhoto(photo));
		SolvaZoMain.mainWindow.setProgress(getName(), getProgressText(), SolvaZoMain.mainWindow.getPhotos().size(), files.length);
		return getName();
	}
}
