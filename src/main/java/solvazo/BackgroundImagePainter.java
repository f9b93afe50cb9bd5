/*
 * Paints the image held by ThemeDefaults.font10b at its natural size from the top-left corner. The
 * given width and height are not used.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class BackgroundImagePainter implements Painter {
	@Override
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.drawImage(ThemeDefaults.font10b.getImage(), 0, 0, null);
	}
}
