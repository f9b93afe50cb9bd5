package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

// Paints two halves side by side: a dark one and a lighter one, split by a line
class PairedPainter implements Painter {
    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // The right half takes the odd pixel: a width of 7 gives a dark half of 3 and a lighter
        // half of 4.
        int half = width / 2;
        g.setColor(new Color(50, 50, 50));
        g.fillRect(0, 0, half, height);
        g.setColor(new Color(70, 70, 70));
        g.fillRect(half, 0, width - half, height);
        g.setColor(new Color(30, 30, 30));
        // height - 1 keeps the line's last pixel inside the painted area.
        g.drawLine(half, 0, half, height - 1);
    }
}
