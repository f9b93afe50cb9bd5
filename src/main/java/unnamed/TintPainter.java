/*
 * A Swing Painter that fills the given width and height, starting at the origin, with one fixed
 * colour; the painted object is ignored.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints the whole area in one colour.
 */
public class TintPainter implements Painter<Object> {
    private final Color color;

    public TintPainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setColor(color);
        g.fillRect(0, 0, width, height);
    }
}
