/*
 * Painter that fills the given area with a blue rounded rectangle with 10-pixel corner arcs and
 * outlines it in near-black.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundRectPainter2 implements Painter {
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setColor(new Color(40, 100, 145));
    g.fillRoundRect(0, 0, width, height, 10, 10);

    g.setColor(new Color(20, 20, 20));
    g.drawRoundRect(0, 0, width, height, 10, 10);
  }
}
