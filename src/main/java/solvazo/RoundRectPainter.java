/*
 * Paints a thin rounded bar centered vertically and inset horizontally, with every size passed
 * through the UI scale.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundRectPainter implements Painter {
    @Override
    public void paint(Graphics2D g, Object c, int w, int h) {
        Color barFill = new Color(60, 60, 60);
        g.setColor(barFill);
        // If scaleInt returns its argument unchanged, width 100 and height 20 give a bar at x 3, y
        // 9, width 94, height 3, with corner arcs of 3.
        g.fillRoundRect(UiScale.getInstance().scaleInt(3), h /2 - UiScale.getInstance().scaleInt(1), w - UiScale.getInstance().scaleInt(6), UiScale.getInstance().scaleInt(3),
                        UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(3));
    }
}
