/*
 * Fills a dark horizontal bar across the full painted width. The bar is one scaled pixel thick and
 * centred on half the painted height.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class BarPainter implements Painter {

    BarPainter() {
    }

    @Override
    public void paint(Graphics2D g2d, Object o, int i1, int i2) {
        g2d.setColor(new Color(20,20,20));
        g2d.fillRect(0, i2 / 2 - (int) (UiScale.getInstance().scaleValue(0.5f)), i1, UiScale.getInstance().scaleInt(1));
    }
}
