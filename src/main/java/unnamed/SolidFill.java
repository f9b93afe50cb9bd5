package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/**
 * Painter that fills a rectangle with a vertical gradient and a border.
 */
public class SolidFill implements Painter {
    private Color darkerColor;
    private Color baseColor;
    private GradientPaint gradient;

    /** Sets up some basic information from the passed in color. */
    public SolidFill(final Color base) {
        this.baseColor = base;
        this.darkerColor = darken(base);

    }

    /** Helper method for returning a darker version of the given color. */
    public Color darken(final Color in) {
        final int k = 20;
        int r = in.getRed();
        int g = in.getGreen();
        int b = in.getBlue();
        r = (r - k) > 0 ? (r - k) : 0;
        g = (g - k) > 0 ? (g - k) : 0;
        b = (b - k) > 0 ? (b - k) : 0;
        return new Color(r, g, b);
    }

    /**
     * Paints a gradient rectangle from the base to the darker color, with a
     * two-tone border.
     */
    @Override
	public void paint(final Graphics2D g2, final Object component, final int width, final int height) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        gradient = new GradientPaint(width / 2f, 0, baseColor, width / 2f, height, darkerColor, false);

        g2.setPaint(gradient);
        g2.fillRect(2, 2, width - 5, height - 5);

        Color borderColor = new Color(40, 40, 40, 170);
        g2.setColor(borderColor);
        g2.drawRect(2, 2, width - 5, height - 5);

        Color hl = new Color(borderColor.getRed(), borderColor.getGreen(), borderColor.getBlue(), 50);
        g2.setColor(hl);
        // outer, fainter border one pixel outside the first
        g2.drawRect(1, 1, width - 3, height - 3);
    }
}
