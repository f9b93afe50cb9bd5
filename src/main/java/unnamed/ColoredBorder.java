/*
 * Swing painter that fills its whole area with one colour and outlines it with a darker shade
 * derived once from that colour at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

public class ColoredBorder implements Painter {
   public Color border;
   public Color fill;

   public void paint(Graphics2D g, Object obj, int width, int height) {
      g.setColor(this.fill);
      g.fillRect(0, 0, width, height);
      g.setColor(this.border);
      // The minus one keeps the outline inside the area, since drawRect covers width + 1 by height
      // + 1 pixels.
      g.drawRect(0, 0, width - 1, height - 1);
   }

   public Color darken(Color color) {
      int amt = 20;
      int red = color.getRed();
      int grn = color.getGreen();
      int blu = color.getBlue();
      // Each channel drops by 20 and is clamped at 0; e.g. (100, 15, 20) becomes (80, 0, 0), and
      // the three-argument Color is opaque whatever the input alpha.
      red = red - 20 > 0 ? red - 20 : 0;
      grn = grn - 20 > 0 ? grn - 20 : 0;
      blu = blu - 20 > 0 ? blu - 20 : 0;
      return new Color(red, grn, blu);
   }

   public ColoredBorder(Color c) {
      this.fill = c;
      // Border is computed once here; assigning fill later does not update it.
      this.border = this.darken(this.fill);
   }
}
