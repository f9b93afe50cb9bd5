/*
 * Redraws a rubber-band selection rectangle while the mouse is dragged over the preview panel. The
 * corners live in the panel's pan and scale fields as fractions from 0 to 1 of the image area.
 * Each event erases the previous outline by drawing it again in XOR mode, moves the end corner to
 * the pointer and draws the new outline. Orientations above 4 map through the panel's margins and
 * draw size; others use the shared static offsets and panel size. Nothing happens without frames,
 * with painting disabled or with gap interpolation on.
 */
package solvazo.photo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

class SelectionDragListener extends MouseMotionAdapter {

    /**
     * Panel whose frames, flags, orientation and selection fields are read and written directly.
     */
    final TimelapsePreviewPanel p;

    SelectionDragListener(TimelapsePreviewPanel t) {
        this.p = t;
    }

    public void mouseDragged(MouseEvent evt) {
        if (p.frames == null || p.frames.size() == 0) return;
        if (!p.paintEnabled) return;
        if (!SolvaZoMain.mainWindow.interpolateGaps()) {

            // Selects the first table row when no row is selected.
            if (SolvaZoMain.mainWindow.getTable().getSelectedRowCount() <= 0) {
                SolvaZoMain.mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
            }
                // The start corner is taken from the pointer only when the fields hold exactly
                // panX 0, scaleX 0, panY 1 and scaleY 1. Otherwise the start recorded on mouse
                // press is kept.
                if (p.panX == 0 && p.scaleX == 0 && p.panY == 1 && p.scaleY == 1) {
                    if (p.orientation > 4) {
                        // Pointer minus margin, divided by the draw size: x 150, margin 50 and
                        // width 400 give 0.25.
                        p.panX = (evt.getX() - p.getHorizontalMargin()) / p.getDrawWidth();
                        p.panY = (evt.getY() - p.getVerticalMargin()) / p.getDrawHeight();
                    } else {
                        p.panX = ((float) evt.getX() - (float) TimelapsePreviewPanel.offsetX) / TimelapsePreviewPanel.panelWidth;
                        p.panY = ((float) evt.getY() - (float) TimelapsePreviewPanel.offsetY) / TimelapsePreviewPanel.panelHeight;
                    }
                }
                // Clamps to 0 to 1, so a pointer outside the image maps to its edge.
                if (p.panX > 1) p.panX = 1;
                if (p.panY > 1) p.panY = 1;
                if (p.panX < 0) p.panX = 0;
                if (p.panY < 0) p.panY = 0;
                Graphics2D g = (Graphics2D) p.getGraphics();
                // In XOR mode, drawing the same rectangle twice restores the pixels. That is how
                // the previous outline is erased below.
                g.setXORMode(Color.LIGHT_GRAY);
                Stroke os = g.getStroke();
                // Dashed outline scaled for the UI. The old stroke is saved so it can be put back
                // at the end.
                g.setStroke(
                        new BasicStroke(UiScale.getInstance().scaleFloatBy(2f, .5f),
                                BasicStroke.CAP_SQUARE,
                                BasicStroke.JOIN_MITER, UiScale.getInstance().scaleFloat(2f),
                                new float[]{UiScale.getInstance().scaleFloat(3f), UiScale.getInstance().scaleFloat(6f)},
                                UiScale.getInstance().scaleFloat(2f)
                        ));
                // undraw last
                double dX = p.scaleX - p.panX;
                double dY = p.scaleY - p.panY;
                // Fractions times panel size give pixels; panX 0.25 with width 800 is 200.
                int dXpos = (int) (TimelapsePreviewPanel.panelWidth * p.panX);
                int dYpos = (int) (TimelapsePreviewPanel.panelHeight * p.panY);
                int Xwidth = (int) (TimelapsePreviewPanel.panelWidth * dX);
                int Yheight = (int) (TimelapsePreviewPanel.panelHeight * dY);
                if (p.orientation > 4) {
                    dXpos = (int) (p.getDrawWidth() * p.panX);
                    dYpos = (int) (p.getDrawHeight() * p.panY);
                    Xwidth = (int) (p.getDrawWidth() * dX);
                    Yheight = (int) (p.getDrawHeight() * dY);
                }
                // Dragging left or up gives a negative size. The origin moves back by it: position
                // 300 with width -100 becomes position 200 with width 100.
                if (Xwidth < 0) {
                    dXpos += Xwidth;
                    Xwidth = -Xwidth;
                }
                if (Yheight < 0) {
                    dYpos += Yheight;
                    Yheight = -Yheight;
                }
                try {
                    if (p.orientation > 4) {
                        g.drawRect(dXpos + (int) p.getHorizontalMargin(), dYpos + (int) p.getVerticalMargin(),
                                Xwidth, Yheight
                        );
                    } else {
                        g.drawRect(dXpos + TimelapsePreviewPanel.offsetX, dYpos + TimelapsePreviewPanel.offsetY, Xwidth, Yheight);
                    }
                } catch (Throwable ignored) {
                } // drawing failures are ignored
                // draw new
                if (p.orientation > 4) {
                    // New end corner from the current pointer, mapped the same way as the start.
                    p.scaleX = (evt.getX() - p.getHorizontalMargin()) / p.getDrawWidth();
                    p.scaleY = (evt.getY() - p.getVerticalMargin()) / p.getDrawHeight();
                } else {
                    p.scaleX = ((float) evt.getX() - (float) TimelapsePreviewPanel.offsetX) / TimelapsePreviewPanel.panelWidth;
                    p.scaleY = ((float) evt.getY() - (float) TimelapsePreviewPanel.offsetY) / TimelapsePreviewPanel.panelHeight;
                }
                if (p.scaleX > 1) p.scaleX = 1;
                if (p.scaleY > 1) p.scaleY = 1;
                if (p.scaleX < 0) p.scaleX = 0;
                if (p.scaleY < 0) p.scaleY = 0;
                // Recomputed from the new corner exactly as before, so the outline drawn now
                // matches what the next event erases.
                dX = p.scaleX - p.panX;
                dY = p.scaleY - p.panY;
                if (p.orientation > 4) {
                    dXpos = (int) (p.getDrawWidth() * p.panX);
                    dYpos = (int) (p.getDrawHeight() * p.panY);
                    Xwidth = (int) (p.getDrawWidth() * dX);
                    Yheight = (int) (p.getDrawHeight() * dY);
                } else {
                    dXpos = (int) (TimelapsePreviewPanel.panelWidth * p.panX);
                    dYpos = (int) (TimelapsePreviewPanel.panelHeight * p.panY);
                    Xwidth = (int) (TimelapsePreviewPanel.panelWidth * dX);
                    Yheight = (int) (TimelapsePreviewPanel.panelHeight * dY);
                }
                if (Xwidth < 0) {
                    dXpos += Xwidth;
                    Xwidth = -Xwidth;
                }
                if (Yheight < 0) {
                    dYpos += Yheight;
                    Yheight = -Yheight;
                }
                try {
                    if (p.orientation > 4) {
                        g.drawRect(dXpos + (int) p.getHorizontalMargin(), dYpos + (int) p.getVerticalMargin(),
                                Xwidth, Yheight
                        );
                    } else {
                        g.drawRect(dXpos + TimelapsePreviewPanel.offsetX, dYpos + TimelapsePreviewPanel.offsetY, Xwidth, Yheight);
                    }
                } catch (Throwable ignored) {
                }
                // Puts back the stroke saved before drawing.
                g.setStroke(os);
            }
    }

}
