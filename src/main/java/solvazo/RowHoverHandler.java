package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import solvazo.photo.PhotoAdjustments;

/**
 * Follows the mouse over the photo table: the photo of the row under it is the window's hovered photo, which the
 * preview shows. It only works while the mouse is in the table (HoverListener switches it).
 */
class RowHoverHandler extends MouseMotionAdapter
{
	final MainWindow owner;
	private boolean active = false;

	RowHoverHandler(MainWindow owner)
	{
		this.owner = owner;
	}

	void setActive(boolean active)
	{
		this.active = active;
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
		if (!active)
		{
			return;
		}
		int row = owner.table.rowAtPoint(e.getPoint());
		// A point over no row (-1), or a row past the end of the photo list, clears the hovered
		// photo.
		PhotoAdjustments photo = row < 0 || row >= owner.getPhotos().size() ? null : owner.getPhotos().get(row);
		// the preview is drawn again only when the mouse comes to another photo
		if (owner.hoveredPhoto == photo)
		{
			return;
		}
		owner.hoveredPhoto = photo;
		// Moving off the photos keeps the last start time; only reaching a photo restarts it.
		if (photo != null)
		{
			owner.hoverStartTime = System.currentTimeMillis();
		}
		// Only the preview is repainted, not the table.
		owner.previewPanel.repaint();
	}
}
