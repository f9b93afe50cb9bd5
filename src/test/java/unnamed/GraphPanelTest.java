package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GraphPanelTest {

    // paints the panel on a white ground; true where the pixel at (x, y) is drawn orange
    private static boolean[] orangeAt(GraphPanel panel, int x, int y1, int y2) {
        panel.setSize(106, 62);
        panel.setBackground(Color.WHITE);
        BufferedImage img = new BufferedImage(106, 62, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        panel.paintComponent(g);
        g.dispose();
        return new boolean[] { isOrange(img.getRGB(x, y1)), isOrange(img.getRGB(x, y2)) };
    }

    private static boolean isOrange(int rgb) {
        Color c = new Color(rgb);
        return c.getRed() > 200 && c.getBlue() < 160;
    }

    @Test
    void drawsTheSeriesAsALineFromBottomOrTop() {
        // a linear series rises from 0 to 1: drawn bottom up, as by default, the last point lies at the top of the
        // plot (y 6) and the first at its bottom (y 55); upside down where the panel draws top down
        boolean[] bottomUp = orangeAt(new GraphPanel(new LinearSampleSource()), 101, 54, 7);
        assertFalse(bottomUp[0]);
        assertTrue(bottomUp[1]);

        GraphPanel flipped = new GraphPanel(new LinearSampleSource());
        flipped.setBottomUp(false);
        boolean[] topDown = orangeAt(flipped, 101, 54, 7);
        assertTrue(topDown[0]);
        assertFalse(topDown[1]);
    }
}
