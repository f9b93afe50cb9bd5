/*
 * Draws an unfilled 1.5-pixel mid-gray rectangle outline inset one pixel from the edges. A width
 * of 50 gives a 47-pixel-wide box.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RectOutlinePainter implements Painter {
	@Override
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setStroke(new BasicStroke(1.5f));
		final Color c = new Color(120, 120, 120);
		g.setColor(c);
		g.drawRect(1, 1, width - 3, height - 3);
	}
}
