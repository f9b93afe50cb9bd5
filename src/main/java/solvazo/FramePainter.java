package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

// Simple Painter backed by an Image class
class FramePainter implements Painter {
    @Override
    public void paint(Graphics2D g, Object c, int w, int h) {
        g.drawImage(ThemeDefaults.font14a.getImage(), 0, 0, null);
    }
}
