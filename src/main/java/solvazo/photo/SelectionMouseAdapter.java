/*
 * Handles mouse press and release on the preview panel to create or clear a selection rectangle on
 * the current frame's histogram settings. Press records the start corner in the panel's pan fields
 * and sets the shared locked flag. A double click resets every frame's histogram settings. Release
 * takes the end corner, maps both corners from the displayed orientation back to image space, and
 * drops tiny drags. It optionally grows the box with Shift, orders the corners and stores them, in
 * one case first asking whether to use a shared curve set. The frames are then updated, and Alt
 * moves the table selection down one row. SelectionDragListener draws the outline in between from
 * the same fields.
 */
package solvazo.photo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import solvazo.SolvaZoMain;
import solvazo.Messages;

import unnamed.LookupKeys2;
import unnamed.MessageDialogs;
import unnamed.MessageKeys;

class SelectionMouseAdapter extends MouseAdapter {

    final TimelapsePreviewPanel p;

    SelectionMouseAdapter(TimelapsePreviewPanel t) {
        this.p = t;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        if (p.frames == null || p.frames.size() == 0) return;
        if (!SolvaZoMain.mainWindow.interpolateGaps() && p.paintEnabled) {
            if (p.displayFrames != null && p.currentIndex >= 0) {
                // The static locked flag stays set from press until the start of the next release.
                TimelapsePreviewPanel.locked = true;
                if (SolvaZoMain.mainWindow.getTable().getSelectedRowCount() <= 0) {
                    SolvaZoMain.mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
                }
                // A double click resets all frames' histogram settings and pushes the frames to
                // the window before the new selection starts.
                if (evt.getClickCount() == 2) {
                    for (int p2 = 0; p2 < p.frames.size(); p2++) {
                        p.frames.get(p2).getHistogramSettings().reset();
                        p.repaint();
                    }
                    SolvaZoMain.mainWindow.updateFrames(true, p.frames);
                }
                // Orientations above 4 map through the panel's own margins and draw size; the
                // others use the static offsets and panel size.
                if (p.orientation > 4) {
                    // portrait hack
                    p.panX = (evt.getX() - p.getHorizontalMargin()) / p.getDrawWidth();
                    p.panY = (evt.getY() - p.getVerticalMargin()) / p.getDrawHeight();
                } else {
                    p.panX = ((float) evt.getX() - (float) TimelapsePreviewPanel.offsetX) / TimelapsePreviewPanel.panelWidth;
                    p.panY = ((float) evt.getY() - (float) TimelapsePreviewPanel.offsetY) / TimelapsePreviewPanel.panelHeight;
                }
                if (p.panX > 1) p.panX = 1;
                if (p.panY > 1) p.panY = 1;
                if (p.panX < 0) p.panX = 0;
                if (p.panY < 0) p.panY = 0;
                // start the selection end at the press point
                p.scaleX = p.panX;
                p.scaleY = p.panY;
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Cleared before any guard, so even an ignored release releases the lock.
        TimelapsePreviewPanel.locked = false;
        if (p.frames == null || p.frames.size() == 0) return;
        if (!SolvaZoMain.mainWindow.interpolateGaps() && p.paintEnabled) {
            if (p.displayFrames != null && p.currentIndex >= 0) {
                // The selection is written into this frame's adjustments.
                PhotoAdjustments photoAdjustments = p.frames.get(p.currentIndex);
                if (p.orientation > 4) {
                    p.scaleX = (e.getX() - p.getHorizontalMargin()) / p.getDrawWidth();
                    p.scaleY = (e.getY() - p.getVerticalMargin()) / p.getDrawHeight();
                } else {
                    p.scaleX = ((float) e.getX() - (float) TimelapsePreviewPanel.offsetX) / TimelapsePreviewPanel.panelWidth;
                    p.scaleY = ((float) e.getY() - (float) TimelapsePreviewPanel.offsetY) / TimelapsePreviewPanel.panelHeight;
                }
                if (p.scaleX > 1) p.scaleX = 1;
                if (p.scaleY > 1) p.scaleY = 1;
                if (p.scaleX < 0) p.scaleX = 0;
                if (p.scaleY < 0) p.scaleY = 0;
                // These are screen-space corners; the checks below map them into image space by
                // orientation.
                double X1 = p.panX, Y1 = p.panY, X2 = p.scaleX, Y2 = p.scaleY;
                // Orientations 2 to 4 mirror horizontally, both ways or vertically. Orientations 5
                // to 8 swap the axes, and 6, 7 and 8 also mirror. For example, orientation 6 with
                // pan (0.2, 0.3) gives X1 0.3 and Y1 0.8.
                if (p.orientation == 2) {
                    X1 = 1 - X1;
                    X2 = 1 - X2;
                }
                if (p.orientation == 3) {
                    X1 = 1 - X1;
                    X2 = 1 - X2;
                    Y1 = 1 - Y1;
                    Y2 = 1 - Y2;
                }
                if (p.orientation == 4) {
                    Y1 = 1 - Y1;
                    Y2 = 1 - Y2;
                }
                if (p.orientation == 5) {
                    X1 = p.panY;
                    Y1 = p.panX;
                    X2 = p.scaleY;
                    Y2 = p.scaleX;
                }
                if (p.orientation == 6) {
                    X1 = p.panY;
                    Y1 = 1 - p.panX;
                    X2 = p.scaleY;
                    Y2 = 1 - p.scaleX;
                }
                if (p.orientation == 7) {
                    X1 = 1 - p.panY;
                    Y1 = 1 - p.panX;
                    X2 = 1 - p.scaleY;
                    Y2 = 1 - p.scaleX;
                }
                if (p.orientation == 8) {
                    X1 = 1 - p.panY;
                    Y1 = p.panX;
                    X2 = 1 - p.scaleY;
                    Y2 = p.scaleX;
                }
                if (X1 > 1) X1 = 1;
                if (Y1 > 1) Y1 = 1;
                if (X1 < 0) X1 = 0;
                if (Y1 < 0) Y1 = 0;
                if (X2 > 1) X2 = 1;
                if (Y2 > 1) Y2 = 1;
                if (X2 < 0) X2 = 0;
                if (Y2 < 0) Y2 = 0;
                boolean createSelection = true;

                // no previous selection and not dragged --> skip
                if (!photoAdjustments.getHistogramSettings().isModified() && X2 == X1 && Y2 == Y1 && !e.isShiftDown())
                    return;
                // A drag under 20 pixels in either direction, measured against the static panel
                // size, counts as too small: 0.01 of 800 pixels is 8. Without Shift it creates
                // nothing. With Ctrl it also clears an existing selection and resets the view;
                // otherwise the release ends here.
                if ((Math.abs(X1 - X2) * TimelapsePreviewPanel.panelWidth) < 20 || (Math.abs(Y1 - Y2) * TimelapsePreviewPanel.panelHeight) < 20) {
                    if (!e.isShiftDown()) {
                        createSelection = false;
                        p.repaint();
                        // Only the Ctrl path goes on to updateFrames with createSelection false.
                        if (e.isControlDown() && photoAdjustments.getHistogramSettings().isModified()) {
                            createSelection = false;
                            photoAdjustments.getHistogramSettings().setModified(false);
                            p.resetView();
                        } else {
                            return;
                        }
                    }
                }
                // A Shift-click with no drag still gets a box 0.04 wide and high.
                if (e.isShiftDown()) {
                    X1 -= 0.02f;
                    Y1 -= 0.02f;
                    X2 += 0.02f;
                    Y2 += 0.02f;
                }
                // reorder points so x1/y1 is always upper left
                if (X1 > X2) {
                    double h = X1;
                    X1 = X2;
                    X2 = h;
                }
                if (Y1 > Y2) {
                    double h = Y1;
                    Y1 = Y2;
                    Y2 = h;
                }
                if (createSelection) {
                    ReferencePoints referenceBorder = photoAdjustments.getHistogramSettings();
                    // This case applies when there is exactly one curve point and no selection yet
                    // on this frame. Answer 0 redirects the rectangle into the set from
                    // findCurveSet, and 1 keeps this frame's settings. Closing the dialog cancels
                    // with a repaint.
                    if (p.frames.countCurvePoints() == 1) {
                        if (!photoAdjustments.getHistogramSettings().isModified()) {
                            int n = MessageDialogs.showOptionDialog(SolvaZoMain.mainWindow,
                                    "" + Messages.translate(LookupKeys2.decode("")) + "",
                                    Messages.translate(MessageKeys.decode("")),
                                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                                    null,
                                    new String[]{Messages.translate(LookupKeys2.decode("")),
                                            Messages.translate(MessageKeys.decode(""))},
                                    Messages.translate(LookupKeys2.decode(""))
                            );
                            if (n == 0) {
                                referenceBorder = p.frames.findCurveSet();
                            } else if (n != 1) {
                                p.repaint();
                                return;
                            }
                        }
                    }
                    // Setting modified afterwards marks the selection as present for later
                    // releases and for sameAs.
                    referenceBorder.setX1((float) X1);
                    referenceBorder.setY1((float) Y1);
                    referenceBorder.setX2((float) X2);
                    referenceBorder.setY2((float) Y2);
                    referenceBorder.setModified(true);
                }
                // Runs both after a created selection and after the Ctrl-clear path, so the frames
                // reflect either change.
                SolvaZoMain.mainWindow.updateFrames(true, p.frames);

                if (e.isAltDown()) {
                    int n = SolvaZoMain.mainWindow.getTable().getSelectedRow();
                    // Advances only while a following row exists. With no row selected (-1), row 0
                    // gets selected.
                    if (n < (SolvaZoMain.mainWindow.getTable().getRowCount() - 1)) {
                        SolvaZoMain.mainWindow.getTable().getSelectionModel().setSelectionInterval(n + 1, n + 1);
                    }
                }
                return;
            }
        }
    }
}
