/*
 * Mouse-motion listener for the export tree. It stores in the main window which folder entry the
 * pointer is over and when that hover began, then repaints the preview panel. Drags are ignored,
 * and while the tree is disabled the hovered file is cleared.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.File;

import unnamed.ExportTreeUI;

/**
 * Tracks the folder under the mouse in the export tree and repaints the preview.
 */
class HoverPreviewListener implements MouseMotionListener {
	int lastX;
	int lastY;

	final MainWindow owner;

	HoverPreviewListener(final MainWindow owner) {
		super();

		this.owner = owner;

		lastY = 0;
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		if (e.getX() != lastX && e.getY() != lastY) {
			lastX = e.getX();
			lastY = e.getY();
		}

		if (owner.exportTree.isEnabledFlag()) {
			final File f = ((ExportTreeUI) owner.exportTree.getUI()).fileAt(e.getX(), e.getY());
			final boolean x = (f != null)
					  && new File(f.getPath() + File.separator + "").exists();

			if (x) {
				// The files are compared by reference, not equals. While fileAt keeps returning
				// the same File instance, hoverStartTime is kept, so the hover duration keeps
				// growing.
				if (owner.hoveredFile != f) {
					owner.hoveredFile = f;
					owner.hoverStartTime = System.currentTimeMillis();
				}
			} else {
				// Leaving a valid entry clears the hovered file and restarts the timer.
				owner.hoveredFile = null;
				owner.hoverStartTime = System.currentTimeMillis();
			}

			owner.previewPanel.repaint();
		} else {
			owner.hoveredFile = null;

			owner.previewPanel.repaint();
		}
	}
}
