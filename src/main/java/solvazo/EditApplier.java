package solvazo;

import javax.swing.SwingUtilities;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

/**
 * Applies the edits of a key frame to photos: the edit menu's apply puts it in the task queue, the task copies the
 * values of the frame over the other photos and writes their settings.
 */
public class EditApplier
{
	final MainWindow owner;

	EditApplier(MainWindow owner)
	{
		this.owner = owner;
	}

	// applies the edits of the table's selected frame to the photos, in the background
	public void apply(PhotoList photos)
	{
		// The selected row is an index into the window's list, not into photos; apply(photos,
		// index) reads its source there.
		int row = owner.table.getSelectedRow();
		// No selected row means no source frame, so nothing is queued.
		if (photos == null || photos.isEmpty() || row < 0)
		{
			return;
		}
		MainWindow.taskQueue.enqueue(new ApplyEditsTask(owner, "", "", true, false, photos, row));
	}

	// copies the values of the window's frame at the index over each photo of the list and writes their settings
	public void apply(PhotoList photos, int index) throws InterruptedException
	{
		// index must be a row of the window's list; get throws outside it.
		PhotoAdjustments source = owner.getPhotos().get(index);
		for (int i = 0; i < photos.size(); i++)
		{
			// Checked before each photo. Photos handled before an interruption keep their new
			// values and written settings.
			if (Thread.currentThread().isInterrupted())
			{
				throw new InterruptedException();
			}
			PhotoAdjustments photo = photos.get(i);
			owner.setProgress("", "", i, photos.size());
			// The compared by identity, so the source frame itself is left out.
			if (photo != source)
			{
				// Both arguments are the same photo, so this only records its values for undo and
				// copies nothing.
				owner.recordChange(photo, photo, false);
				// includeEmpty false: empty source values and the file and capture columns are not
				// copied.
				owner.applyParams(photo, source, false, true);
				owner.saveImage(photo, true);
				// The photo may belong to a list other than the window's; only rows the table
				// shows are repainted.
				int row = owner.getPhotos().indexOf(photo);
				if (row >= 0)
				{
					// This runs on a background thread, so the repaint is posted to the event
					// thread.
					SwingUtilities.invokeLater(new RowRepaintRunnable(owner, row));
				}
			}
		}
	}
}
