/*
 * Fills a dark gray rectangle with rounded corners, then outlines the same area with a
 * square-cornered 1.5-pixel mid-gray rectangle. For a 100x30 area, both cover a 97x27 box at
 * (1,1).
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class FilledOutlinePainter implements Painter {
	@Override
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(Color.DARK_GRAY);
		g.fillRoundRect(1, 1, width - 3, height - 3, 5, 5);
		g.setColor(new Color(120, 120, 120));
		g.setStroke(new BasicStroke(1.5f));
		g.drawRect(1, 1, width - 3, height - 3);
	}
}
