package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

// Simple Painter backed by an Image class
class ImagePainter2 implements Painter {
    @Override
    public void paint(Graphics2D g, Object c, int w, int h) {
        g.drawImage(ThemeDefaults.font10c.getImage(), 0, 0, null);
    }
}
