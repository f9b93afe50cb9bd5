/*
 * Paints a panel that, when opaque, shows a rounded rectangle in its background colour with the
 * corner arc size given at construction, drawn over a rectangle filled with a colour from
 * UIManager. Because setOpaque is overridden to repaint, a change of opacity shows at once.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class RoundedPanel extends JPanel {
	private int arcSize = 15;

	public RoundedPanel(LayoutManager layout, int arcSize) {
		super(layout);
		this.arcSize = arcSize;
	}
	public RoundedPanel(int arcSize) {
		super();
		this.arcSize = arcSize;
	}

	@Override
	public void setOpaque(boolean val) {
		super.setOpaque(val);
		repaint();
	}

	@Override
	public void paintComponent(Graphics appGraphics) {
		super.paintComponent(appGraphics);
		// When the panel is not opaque, only the default painting runs and no rounded shape is
		// drawn.
		if (isOpaque()) {
			Dimension arcs = new Dimension(arcSize, arcSize);
			int width = getWidth();
			int height = getHeight();
			Graphics2D graphics = (Graphics2D) appGraphics;
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			//Fills the whole area with a UI colour, then draws the rounded panel over it.
			graphics.setColor(UIManager.getColor(com.drew.imaging.ico.nUl.K("")));
			graphics.fillRect(0, 0, width, height);
			graphics.setColor(getBackground());
			// Width and height shrink by one so the right and bottom edges of the rounded shape
			// stay inside the component.
			graphics.fillRoundRect(0, 0, width-1, height-1, arcs.width, arcs.height);//paint background
		}
	}
}
