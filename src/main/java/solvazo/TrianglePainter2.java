/*
 * Painter that fills a gray right triangle in the lower-left corner, its legs reaching to
 * UiScale's scaled value of 8 pixels.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class TrianglePainter2
  implements Painter
{
  public void paint(Graphics2D g, Object object, int width, int height)
  {
    g.setColor(new Color(120, 120, 120));
    int[] xPoints = { 1, UiScale.getInstance().scaleInt(8), 1 };
    int[] yPoints = { height - 1, height - 1, height - UiScale.getInstance().scaleInt(8) };

    g.fillPolygon(xPoints, yPoints, 3);
  }
}
