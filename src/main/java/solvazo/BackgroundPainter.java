/*
 * Painter that fills the given area with one fixed color.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class BackgroundPainter implements Painter {
  @Override
  public void paint(Graphics2D graphics2D, Object o, int width, int height) {
    graphics2D.setColor(new Color(70, 130, 175));
    // Leaves a one-pixel margin on each side: a 20 by 10 area gets an 18 by 8 fill starting at
    // (1,1).
    graphics2D.fillRect(1, 1, width - 2, height - 2);
  }
}
