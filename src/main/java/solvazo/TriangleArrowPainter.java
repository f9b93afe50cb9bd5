/*
 * Fills a small right triangle in the bottom-left corner with the deflicker marker color, sizing
 * its legs with the UI scale.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class TriangleArrowPainter implements Painter {
  @Override
  public void paint(Graphics2D graphics2D, Object o, int width, int height) {
    graphics2D.setColor(SolvaZoMain.deflickerMarkerColor);
    // The corners are (1,h-1), (s,h-1) and (1,h-s), with s the scaled 8; if s is 16 and the height
    // is 30, they are (1,29), (16,29) and (1,14).
    int[] xPoints = new int[]{1, UiScale.getInstance().scaleInt(8), 1};
    int[] yPoints = new int[]{height - 1, height - 1, height - UiScale.getInstance().scaleInt(8)};
    graphics2D.fillPolygon(xPoints, yPoints, 3);
  }
}
