package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

// Fills a right-pointing triangle over the whole area
class TrianglePainter implements Painter {
    @Override
    public void paint(Graphics2D g, Object c, int w, int h) {
        g.setColor(SolvaZoMain.deflickerMarkerColor);
        int[] x = { 0, 0, w - 1 };
        int[] y = { 0, h - 1, h / 2 };
        g.fillPolygon(x, y, 3);
    }
}
