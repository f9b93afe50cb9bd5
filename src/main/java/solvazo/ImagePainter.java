/*
 * Painter that draws a theme image unscaled at the top-left corner, ignoring the given size.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainter implements Painter {
  @Override
  public void paint(Graphics2D graphics2D, Object o, int width, int height) {
    graphics2D.drawImage(ThemeDefaults.font10d.getImage(), 0, 0, null);
  }
}
