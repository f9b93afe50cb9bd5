/*
 * Paints a dark gray rectangle with a two-pixel mid-gray outline as a component background, both
 * inset by one pixel.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.Painter;

class BorderPainter implements Painter {
    @Override
    public void paint(Graphics2D g, Object c, int width, int height) {
        g.setColor(Color.DARK_GRAY);
        // With width 100, the outline runs from x 1 to 98, and the centered two-pixel stroke
        // covers x 0 to 99.
        g.fillRect(1, 1, width - 3, height - 3);
        Stroke s = new BasicStroke(2f);
        g.setStroke(s);
        g.setColor(new Color(120, 120, 120));
        g.drawRect(1, 1, width - 3, height - 3);
    }
}
