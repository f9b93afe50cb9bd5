/*
 * Paints the shared theme image at the top-left corner, ignoring the component and the given width
 * and height, so the image is never scaled.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class BackgroundPainter2 implements Painter {
    BackgroundPainter2() {
    }

    @Override
    public void paint(Graphics2D graphics2D, Object object, int i, int i2) {


        graphics2D.drawImage(ThemeDefaults.font10a.getImage(), 0, 0, null);
    }
}
