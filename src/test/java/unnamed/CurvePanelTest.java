/*
 * Paints the panel onto a 640 by 480 image and checks pixels: red squares at two of its points and
 * blue curve pixels between them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class CurvePanelTest {

	@Test
	void paintsThePointsAndTheCurveBetweenThem() {
		CurvePanel panel = new CurvePanel();
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		panel.paint(g);
		g.dispose();
		// the points (0, 0.2) and (0.2, 0.4) as red squares
		assertEquals(Color.RED.getRGB(), img.getRGB(3, 96));
		assertEquals(Color.RED.getRGB(), img.getRGB(131, 192));
		// the spline between them in blue, half way along
		int blue = 0;
		// The box spans x 30 to 99 and y 96 to 193, between the two squares. One blue pixel is
		// enough, so the exact path of the curve is not pinned.
		for (int x = 30; x < 100; x++) {
			for (int y = 96; y < 194; y++) {
				if (img.getRGB(x, y) == Color.BLUE.getRGB()) {
					blue++;
				}
			}
		}
		assertTrue(blue > 0);
	}
}
