/*
 * Paints a one-pixel rectangle in a fixed blue around the component and reserves an inset, scaled
 * by UiScale from three pixels, on every side.
 */
package solvazo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

// The border of a focused field: the accent colour around it
class ThemeDefaultExtraValue extends AbstractBorder implements UIResource {
    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        g.setColor(new Color(70, 130, 175));
        // Subtracting one keeps the right and bottom edges inside the painted area.
        g.drawRect(x, y, width - 1, height - 1);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        int inset = UiScale.getInstance().scaleInt(3);
        insets.set(inset, inset, inset, inset);
        return insets;
    }
}
