/*
 * Paints one frame of a photo sequence fitted into the panel, then draws per-frame data over it:
 * curves, trend lines, markers, selection runs, crop outlines and a progress strip, with frame i
 * of n placed at x = width * i / (n - 1). paintComponent drives each repaint. It calls
 * paintPreview, which fits the current frame, stores the fitted size and offsets in static fields
 * and draws frame and overlays in a fixed order. If a file is hovered, paintComponent then draws
 * an enlarged hover preview on top. Plotted values use y = height - height * value, so 0 sits at
 * the bottom and 1 at the top. The static geometry fields are shared by every instance and are
 * rewritten on each paint.
 */
package solvazo.photo;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JPanel;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.Palette;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.CropGeometry;
import unnamed.ChartSeries;
import unnamed.ListUtils;
import unnamed.MathUtils;
import unnamed.StringDecoder;
import unnamed.VolumeFileLoader;

public class TimelapsePreviewPanel extends JPanel {
    /**
     * Height of the image after drawFrame fits it into the whole component. Static, so the last
     * painted instance sets it, and isRotated reads it.
     */
    public static int scaledHeight;
    /**
     * When true and the overlay is not hidden, drawOverlayCurves draws every series of the series
     * model at the panel opacity instead of only the active series.
     */
    private boolean multiFrame;
    /**
     * Height of the fitted image, not of the component: paintPreview sets it for the current frame
     * and drawFallbackImage resets it to 0. Crop outlines, range highlights and boxes scale their
     * normalized values by it.
     */
    public static int panelHeight;
    /**
     * Full frame list; currentIndex indexes into it and it feeds the curves, progress bars and
     * labels, while setFrames only replaces displayFrames.
     */
    PhotoList frames;
    /**
     * Black outline stroke, 1.5 times the curve width, drawn under each curve segment when opacity
     * is exactly 1 so the colored line gets a dark edge.
     */
    private static final BasicStroke outlineStroke;
    /**
     * Height used when a frame reports less than 5 pixels. It starts at 2 and lastImageWidth at 3,
     * so an unknown first frame is fitted as 3:2.
     */
    private int lastImageHeight;
    /**
     * Source-over composite at 25% alpha, used for the faint full polyline and the black outlines
     * in drawPolylineSegments and drawShadowPolyline.
     */
    private Composite lineComposite;
    /**
     * Vertical offset of the fitted image inside the component, half the unused height; it is 0
     * when the image fills the height.
     */
    public static int offsetY;
    SolvaZoMain app;
    /**
     * Width divided by height of the last fitted frame. drawFrameMetrics divides normalized x
     * values by it, so those values span 0 to aspectRatio across the image width.
     */
    private double aspectRatio;
    /**
     * Working buffer for the segment being collected in drawPolylineSegments; it is cleared at the
     * start of each call and after each gap.
     */
    final LinkedList xPoints;
    /**
     * When false, drawOverlays returns before drawing any curve or marker.
     */
    private boolean dataVisible;
    public static int scaledWidth;
    public static final float MARGIN_RATIO = 0.2F;
    /**
     * Gates the crop outlines in drawFrameMetrics and the resolution badges; refresh and
     * setShowCurves change it.
     */
    private boolean showCurves = true;
    /**
     * Image centered over a frame that isMarked reports as marked; it is loaded in the constructor
     * and sized by drawLogo.
     */
    public static BufferedImage logoImage;
    /**
     * When false, drawFrame returns before drawing anything, and drawFrameMetrics adds a faint
     * fill inside each crop outline.
     */
    boolean paintEnabled = true;
    /**
     * resetView sets the two scale factors to 1 and the two pan values to 0.
     */
    double scaleY;
    /**
     * Index of the shown frame in frames. paintPreview and updateInfoLabels pull it down to size -
     * 1 when the list shrinks.
     */
    int currentIndex;
    /**
     * Orientation code from the frame metadata. Codes above 4 swap width and height; 2, 4, 5 and 7
     * also mirror the image. It keeps its previous value when a frame has no such metadata.
     */
    int orientation;
    /**
     * Alpha used for multi-series curves; black outlines and the faint full polyline are drawn
     * only when it is exactly 1.0.
     */
    private float opacity;
    double panY;
    /**
     * Displayed height after orientation, swapped with drawWidth for codes above 4;
     * getVerticalMargin reads it.
     */
    private float drawHeight;
    private float drawWidth;
    /**
     * Smallest crop height in pixels over all display frames, recomputed by each drawFrameMetrics
     * call; Integer.MAX_VALUE means nothing was measured.
     */
    private int minImageHeight;
    private int lastImageWidth;
    /**
     * Round-capped, round-joined stroke for marker curves, sized once from the UI scale when the
     * class loads.
     */
    private static final BasicStroke curveStroke;
    public static int offsetX;
    double scaleX;
    /**
     * Height over width of fallbackImage, used to keep its proportions when drawFallbackImage
     * shrinks it; it is 1 until an image is loaded.
     */
    public static float logoHeightRatio;
    private int minImageWidth;
    /**
     * List given by setFrames. Crop outlines and boxes are drawn for each of its entries; null
     * makes paintPreview show the fallback image.
     */
    PhotoList displayFrames;
    final LinkedList yPoints;
    public static BufferedImage fallbackImage;
    double panX;
    /**
     * Width of the fitted image in the component; it is 0 after drawFallbackImage and is set again
     * by the next paintPreview that has a frame.
     */
    public static int panelWidth = 0;
    /**
     * While true, setFrames ignores every call, which freezes the shown list for all instances.
     */
    public static boolean locked;

    /**
     * Height of the frame as drawn after orientation handling, set by drawFrame.
     */
    public float getDrawHeight() {
        return this.drawHeight;
    }

    /**
     * Paints the current frame and, unless drawOnlyThumbnail is set, its labels and overlays.
     * paintComponent sets drawOnlyThumbnail when a hover preview will cover the panel, so only the
     * image is drawn then.
     */
    public void paintPreview(Graphics2D g2d, boolean drawOnlyThumbnail) {
        // Both lists must exist and hold at least one frame; otherwise the logo is drawn instead
        // of a frame.
        if (this.frames == null || this.displayFrames == null || this.frames.size() < 1 || this.displayFrames.size() < 1) {
            if (!drawOnlyThumbnail) {
                drawFallbackImage(g2d);
            }
            return;
        }
        // The list may have shrunk since the index was set, so the index is pulled back to the
        // last frame.
        if (this.currentIndex >= this.frames.size()) {
            this.currentIndex = this.frames.size() - 1;
        }
        PhotoAdjustments photoAdjustments = this.frames.get(this.currentIndex);
        // A load level below 1 means nothing is loaded for this frame yet, so the logo stands in
        // for it.
        if (photoAdjustments == null || photoAdjustments.getLoadLevel() < 1) {
            if (!drawOnlyThumbnail) {
                drawFallbackImage(g2d);
            }
            return;
        }
        int imageWidth = photoAdjustments.getImageWidth();
        int imageHeight = photoAdjustments.getImageHeight();
        panelWidth = getSize().width;
        panelHeight = getSize().height;
        BufferedImage fullImage = null;
        BufferedImage ImageToDraw = null;
        // Visual preview shows the rendered preview image and takes its pixel size. The other mode
        // starts from the decoded image and keeps the size the frame reports.
        if (this.app.mainWindow.isVisualPreview()) {
            fullImage = photoAdjustments.getPreviewImage();
            if (fullImage != null) {
                imageWidth = fullImage.getWidth();
                imageHeight = fullImage.getHeight();
            }
        } else if (ImageToDraw == null) {
            ImageToDraw = photoAdjustments.getDecodedImage();
        }
        // Sizes under 5 pixels count as unknown and reuse the last good size. For example, a frame
        // reporting 0 x 0 after a 6000 x 4000 frame is fitted as 6000 x 4000.
        if (imageWidth < 5) {
            imageWidth = this.lastImageWidth;
        }
        if (imageHeight < 5) {
            imageHeight = this.lastImageHeight;
        }
        // Fit the image into the panel. For a 900 x 400 panel and ratio 1.5, 900 > 400 * 1.5 =
        // 600, so the image is 600 x 400 with offsetX = 150 and offsetY = 0.
        this.aspectRatio = (float) imageWidth / imageHeight;
        int availableWidth = panelWidth;
        int availableHeight = panelHeight;
        if (availableWidth > availableHeight * this.aspectRatio) {
            panelWidth = (int) (availableHeight * this.aspectRatio);
            panelHeight = availableHeight;
            offsetX = (availableWidth - panelWidth) / 2;
            offsetY = 0;
        } else {
            panelHeight = (int) (availableWidth / this.aspectRatio);
            panelWidth = availableWidth;
            offsetY = (availableHeight - panelHeight) / 2;
            offsetX = 0;
        }
        g2d.setPaintMode();
        if (!this.app.mainWindow.isVisualPreview()) {
            // A missing or outdated decoded image is loaded again at 750 x 500 before it is drawn.
            if (ImageToDraw == null || !photoAdjustments.isImageCurrent()) {
                photoAdjustments.loadImage(this.frames, 750, 500, false);
                ImageToDraw = photoAdjustments.getDecodedImage();
            }
            if (ImageToDraw != null && ImageToDraw.getWidth() > 5) {
                // The image is scaled here to the fitted size; drawFrame scales it again to the
                // size it computes from the component.
                ImageToDraw = PhotoAdjustments.scaleImage(ImageToDraw, panelWidth, panelHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
                drawFrame(photoAdjustments, g2d, ImageToDraw, false, drawOnlyThumbnail);
                // Overlay icon in the top-left corner, drawn only on a full paint.
                if (!drawOnlyThumbnail && !this.app.mainWindow.isVisualPreview()) {
                    g2d.drawImage(this.app.mainWindow.icons.overlayIcon.getImage(), UiScale.getInstance().scaleInt(2), 0, null);
                }
            }
        } else {
            drawFrame(photoAdjustments, g2d, fullImage, true, drawOnlyThumbnail);
            drawProgressBars(g2d);
            // In highlight mode a 32-pixel mode icon sits in the top-right corner of the fitted
            // image.
            if (this.app.mainWindow.isHighlightMode()) {
                g2d.drawImage(this.app.mainWindow.icons.modeIcon.getImage(), panelWidth - 34, 0, 32, 32, null);
            }
        }
        // A hover preview will cover the panel, so labels and overlays are skipped.
        if (drawOnlyThumbnail) {
            return;
        }
        drawDebugLabel(g2d);
        // While the load worker runs, frame data may be incomplete, so painting stops after the
        // image and the selection-mode label.
        if (isLoading()) {
            return;
        }
        g2d.setPaintMode();
        PhotoList fr = null;
        // With two or more table rows selected in selection mode, the overlays use only the
        // selected frames and the marker uses those rows. Otherwise the overlays use every frame
        // and the marker uses the model's selection indices.
        int[] selectedRows = this.app.mainWindow.getTable().getSelectedRows();
        if (selectedRows.length >= 2) {
            if (this.app.mainWindow.isSelectionMode()) {
                fr = this.frames.filterByIndices(selectedRows);
            } else {
                selectedRows = this.app.mainWindow.getTableModel().getSelectionIndices();
                fr = this.frames;
            }
        } else {
            selectedRows = this.app.mainWindow.getTableModel().getSelectionIndices();
            fr = this.frames;
        }
        drawSelectionMarker(g2d, selectedRows);
        // Center line, selection runs, overlays and time labels are drawn only while the
        // application is not processing.
        if (!this.app.isProcessing()) {
            drawCenterLine(g2d);
            drawSelectedRuns(g2d, this.app.mainWindow.getTable().getSelectedRows());
            drawOverlays(g2d, fr);
            updateInfoLabels(g2d);
        }
        // The size is stored only after a full paint, so the early returns above keep the last
        // good size for the fallback at the top.
        this.lastImageWidth = imageWidth;
        this.lastImageHeight = imageHeight;
    }

    /**
     * Highlights frames rowStart to rowEnd with a filled rectangle over the fitted image height.
     * Unlike the curves, x uses the fitted width plus offsetX. With 101 frames and panelWidth 600,
     * rows 10 to 20 span x 60 to 120 before the offset.
     */
    private void drawRangeHighlight(int rowStart, int rowEnd, Graphics2D g) {
        int xStart = panelWidth * rowStart / (this.frames.size() - 1) + offsetX;
        int xEnd = panelWidth * rowEnd / (this.frames.size() - 1) + offsetX;
        // A run of one row gives zero width and draws nothing.
        if (xStart != xEnd) {
            // Selection mode tints the range red; otherwise it is gray. The outline is drawn with
            // a stronger alpha than the fill.
            if (this.app.mainWindow.isSelectionMode()) {
                g.setColor(new Color(200, 100, 100, 30));
                g.fillRect(xStart, offsetY, xEnd - xStart, panelHeight);
                g.setColor(new Color(200, 100, 100, 70));
            } else {
                g.setColor(new Color(150, 150, 150, 50));
                g.fillRect(xStart, offsetY, xEnd - xStart, panelHeight);
                g.setColor(new Color(150, 150, 150, 70));
            }
            g.drawRect(xStart, offsetY, xEnd - xStart, panelHeight);
        }
    }

    /**
     * Dashed horizontal line across the whole component at half height, which is value 0.5 on the
     * curve scale. Square caps, 5 on and 10 off, all scaled to the UI; the previous stroke is
     * restored.
     */
    private void drawCenterLine(Graphics2D g2D) {
        Stroke stroke = g2D.getStroke();
        BasicStroke basicStroke = new BasicStroke(UiScale.getInstance().scaleDamped(2.0F, 0.5F), 2, 0, UiScale.getInstance().scale(5.0F), new float[]{UiScale.getInstance().scale(5.0F), UiScale.getInstance().scale(10.0F)}, UiScale.getInstance().scale(5.0F));
        g2D.setStroke(basicStroke);
        g2D.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2);
        g2D.setPaintMode();
        g2D.setStroke(stroke);
    }

    /**
     * Draws the frame curve in a color chosen by mode. A processing preview uses magenta, and in
     * highlight mode it is translucent with solid dots for flagged frames. Otherwise the saved
     * curve is drawn in blue.
     */
    private void drawCurves(Graphics2D g2D, PhotoList fr, boolean processing) {
        g2D.setPaintMode();
        g2D.setStroke(new BasicStroke(UiScale.getInstance().scaleDamped(3.0F, 0.5F), 1, 1));
        Composite storedComposite = g2D.getComposite();
        if (processing && this.app.mainWindow.isHighlightMode()) {
            Color storedColor = Palette.magenta;
            g2D.setColor(Palette.translucentMagenta);
            drawCurvePoints(g2D, fr, true);
            g2D.setColor(Palette.magenta);
            drawDataDots(g2D, fr);
        } else if (processing) {
            g2D.setColor(Palette.magenta);
            drawCurvePoints(g2D, fr, true);
        } else {
            g2D.setColor(Palette.blue);
            drawCurvePoints(g2D, fr, false);
        }
        g2D.setComposite(storedComposite);
    }

    /**
     * Builds one point per frame from its curve value, or from its preview value when processing,
     * and hands the points to drawPolylineSegments. Frames with no value add no point, which
     * leaves a gap there.
     */
    private void drawCurvePoints(Graphics2D g2D, PhotoList fr, boolean processing) {
        LinkedList curveX = new LinkedList();
        LinkedList curveY = new LinkedList();
        for (int i = 0; i < fr.size(); i++) {
            PhotoAdjustments photoAdjustments = fr.get(i);
            if (photoAdjustments != null) {
                Double rotation = photoAdjustments.getCurveValue();
                if (processing) {
                    rotation = photoAdjustments.getPreviewCurveValue();
                }
                // x spreads the frames over the full component width. With 11 frames and width
                // 500, frame 5 lands at 250, and a value of 0.3 with height 200 gives y = 140.
                int x = (int) ((float) getWidth() * i / (fr.size() - 1));
                int y = getHeight();
                if (rotation != null) {
                    y = getHeight() - (int) (getHeight() * rotation);
                    curveX.add(Integer.valueOf(x));
                    curveY.add(Integer.valueOf(y));
                }
            }
        }
        drawPolylineSegments(g2D, curveX, curveY);
    }

    /**
     * Starts a background load of the hovered file's thumbnail.
     */
    private void loadImageAsync(File file) {
        // a 1x1 placeholder marks the image as requested until the task delivers it
        BufferedImage loadedImage = new BufferedImage(1, 1, 2);
        // The cache is keyed by file path, so drawCurrentImage finds this entry on the next paint
        // and does not start a second load.
        this.app.mainWindow.thumbnailCache.put(file.getPath(), loadedImage);
        BackgroundTask loadTask = new ThumbnailLoadTask(this, StringDecoder.decode(""), null, false, file, loadedImage);
        loadTask.execute();
    }

    /**
     * Fits the image into the full component, builds an affine transform for the orientation code,
     * and draws the image under it. Crop outlines and the border are drawn under the same
     * transform so they turn with the image. The transform is then undone.
     */
    private void drawFrame(PhotoAdjustments photoAdjustments, Graphics2D g2d, BufferedImage ImageToDraw, boolean full, boolean drawOnlyThumbnail) {
        if (!this.paintEnabled) {
            return;
        }
        int componentWidth = getWidth();
        int componentHeight = getHeight();
        int xOffSet = 0;
        int yOffSet = 0;
        // Without an image the stored aspect ratio is used; with one, its own width over height is
        // used.
        double thisAspectRatio = this.aspectRatio;
        double targetAspectRatio = (double) componentWidth / componentHeight;
        if (photoAdjustments != null && ImageToDraw != null) {
            thisAspectRatio = (float) ImageToDraw.getWidth() / ImageToDraw.getHeight();
        }
        // The fitted size is published in the static fields and also seeds drawWidth and
        // drawHeight before orientation changes them.
        if (componentWidth > componentHeight * thisAspectRatio) {
            scaledWidth = (int) (componentHeight * thisAspectRatio);
            scaledHeight = componentHeight;
            xOffSet = (componentWidth - scaledWidth) / 2;
            yOffSet = 0;
        } else {
            scaledWidth = componentWidth;
            scaledHeight = (int) (componentWidth / thisAspectRatio);
            xOffSet = 0;
            yOffSet = (componentHeight - scaledHeight) / 2;
        }
        this.drawHeight = scaledHeight;
        this.drawWidth = scaledWidth;
        BufferedImage decodedImage = null;
        if (photoAdjustments.getMetadata(StringDecoder.decode("")) != null) {
            this.orientation = (Integer) photoAdjustments.getMetadata(VolumeFileLoader.decodeString(""));
        }
        // Image source order: the image passed in, then the frame's thumbnail, then its decoded
        // image.
        if (ImageToDraw != null) {
            decodedImage = PhotoAdjustments.scaleImage(ImageToDraw, scaledWidth, scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
        } else if (photoAdjustments.getThumbnail() != null) {
            decodedImage = PhotoAdjustments.scaleImage(photoAdjustments.getThumbnail(), scaledWidth, scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
        } else {
            decodedImage = PhotoAdjustments.scaleImage(photoAdjustments.getDecodedImage(), scaledWidth, scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
        }
        if (decodedImage != null) {
            double radians = getRotationRadians(this.orientation);
            int flipSign = getFlipSign(this.orientation);
            AffineTransform transform = AffineTransform.getTranslateInstance(0.0, 0.0);
            // orientations above 4 swap width and height, so the image is rescaled to fit
            if (this.orientation > 4) {
                // Landscape fit with an image wider than the component ratio. The image is scaled
                // by 1 / targetAspectRatio. For a 900 x 600 component and ratio 2.0, the fit is
                // 900 x 450, drawn at 600 x 300, then swapped to 300 x 600 to match the height.
                if (scaledWidth > scaledHeight) {
                    if (thisAspectRatio > targetAspectRatio) {
                        transform.concatenate(AffineTransform.getScaleInstance(1.0 / targetAspectRatio, 1.0 / targetAspectRatio));
                        this.drawWidth = (int) (scaledWidth / targetAspectRatio);
                        this.drawHeight = (int) (scaledHeight / targetAspectRatio);
                        transform.translate(-scaledWidth * (1.0 - targetAspectRatio) / 2.0, (scaledHeight - this.drawHeight) * thisAspectRatio / 2.0);
                    } else {
                        transform.concatenate(AffineTransform.getScaleInstance(1.0 / thisAspectRatio, 1.0 / thisAspectRatio));
                        this.drawWidth = (int) (scaledWidth / thisAspectRatio);
                        this.drawHeight = (int) (scaledHeight / thisAspectRatio);
                        // Only the full-image path of paintPreview sets full; with it, codes 5 and
                        // 7 get their own vertical shift and other codes use the default shift.
                        if (full) {
                            switch (this.orientation) {
                                case 5:
                                    transform.translate(-componentWidth * (1.0 - thisAspectRatio) / 2.0, -(scaledWidth - this.drawWidth) / (1.0 - targetAspectRatio) - scaledWidth / 2);
                                    break;
                                case 7:
                                    transform.translate(-componentWidth * (1.0 - thisAspectRatio) / 2.0, -(scaledWidth - this.drawWidth) / (1.0 - thisAspectRatio) - scaledWidth / 2);
                                    break;
                                default:
                                    transform.translate(-componentWidth * (1.0 - thisAspectRatio) / 2.0, (scaledHeight - this.drawHeight) * thisAspectRatio / 2.0);
                                    break;
                            }
                        } else {
                            transform.translate(-componentWidth * (1.0 - thisAspectRatio) / 2.0, (scaledHeight - this.drawHeight) * thisAspectRatio / 2.0);
                        }
                    }
                } else if (1.0 / thisAspectRatio > targetAspectRatio) {
                    transform.concatenate(AffineTransform.getScaleInstance(targetAspectRatio, targetAspectRatio));
                    transform.translate(-componentWidth * (1.0 - 1.0 / targetAspectRatio) / 2.0, -componentHeight * (1.0 - 1.0 / targetAspectRatio) / 2.0);
                    this.drawWidth = (int) (scaledWidth * targetAspectRatio);
                    this.drawHeight = (int) (scaledHeight * targetAspectRatio);
                } else {
                    transform.concatenate(AffineTransform.getScaleInstance(1.0 / thisAspectRatio, 1.0 / thisAspectRatio));
                    this.drawWidth = (int) (scaledWidth / thisAspectRatio);
                    this.drawHeight = (int) (scaledHeight / thisAspectRatio);
                    transform.translate(-componentWidth * (1.0 - thisAspectRatio) / 2.0, -componentHeight * (1.0 - thisAspectRatio) / 2.0);
                }
            }
            // The rotation is the negative of the table angle and turns about the component
            // center, so the image stays centered.
            transform.concatenate(AffineTransform.getRotateInstance(-radians, componentWidth / 2, componentHeight / 2));
            // After a quarter turn the displayed width is the height, so the two drawn dimensions
            // swap for codes above 4.
            if (this.orientation > 4) {
                float temp = this.drawWidth;
                this.drawWidth = this.drawHeight;
                this.drawHeight = temp;
            }
            // Mirrored codes flip x and shift back by the width, plus twice the side margin unless
            // the swapped landscape case applies, so the image lands where the unflipped one
            // would.
            if (flipSign == 1) {
                transform.concatenate(AffineTransform.getScaleInstance(-flipSign, 1.0));
                if (this.orientation > 4 && scaledWidth > scaledHeight) {
                    transform.translate(-scaledWidth, 0.0);
                } else {
                    transform.translate(-scaledWidth - 2 * xOffSet, 0.0);
                }
            }
            // A dark fill covers the fitted area plus both margins before the image is drawn, so
            // the margins left by the fit are dark too.
            g2d.setColor(new Color(20, 20, 20));
            g2d.fillRect(0, 0, scaledWidth + 2 * xOffSet, scaledHeight + 2 * yOffSet);
            if (transform != null) {
                g2d.transform(transform);
            }
            g2d.drawImage(decodedImage, xOffSet, yOffSet, getBackground(), this);
            if (!drawOnlyThumbnail && !this.app.isProcessing()) {
                if (!this.app.mainWindow.isVisualPreview()) {
                    drawFrameMetrics(photoAdjustments, g2d, ImageToDraw);
                }
                drawFrameBorder(photoAdjustments, g2d, scaledWidth, xOffSet, scaledHeight, yOffSet);
            }
            // The transform is inverted in place and applied, which returns g2d to its state
            // before this frame. If the inversion fails, the stack trace is printed and the
            // transform stays on g2d.
            if (transform != null) {
                try {
                    transform.invert();
                    g2d.transform(transform);
                } catch (NoninvertibleTransformException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No image is available, so a gray fill covers the last fitted area and its margins.
            g2d.setColor(new Color(50, 50, 50));
            g2d.fillRect(0, 0, panelWidth + 2 * offsetX, panelHeight + 2 * offsetY);
        }
        // A marked frame gets the logo over it on a full paint.
        if (!drawOnlyThumbnail && photoAdjustments.isMarked()) {
            drawLogo(g2d);
        }
    }

    /**
     * Outlines the histogram region of the frame over the fitted image. X1 and X2 are the left and
     * right fractions of the width, Y1 and Y2 the top and bottom fractions of the height. With X1
     * 0.1, X2 0.9 and a width of 800, the box starts 80 pixels in and is 640 wide.
     */
    private void drawFrameBorder(PhotoAdjustments photoAdjustments, Graphics2D g2d, int scaledWidth2, int xOffSet, int scaledHeight2, int yOffSet) {
        Color borderColor;
        if (isLoading()) {
            return;
        }
        double mTop = photoAdjustments.getHistogramSettings().getX1();
        double mLeft = photoAdjustments.getHistogramSettings().getX2();
        double mBottom = photoAdjustments.getHistogramSettings().getY1();
        double mRight = photoAdjustments.getHistogramSettings().getY2();
        double width = mLeft - mTop;
        double height = mRight - mBottom;
        g2d.setStroke(new BasicStroke(UiScale.getInstance().scaleDamped(4.0f, 0.5f)));
        // An active region is drawn reddish; otherwise it is light blue.
        if (photoAdjustments.getHistogramSettings().isActive()) {
            borderColor = new Color(255, 150, 150, 150);
        } else {
            borderColor = new Color(150, 200, 250, 100);
        }
        g2d.setColor(borderColor);
        int x = (int) ((((double) scaledWidth2) * mTop) + ((double) xOffSet));
        int y = (int) ((((double) scaledHeight2) * mBottom) + ((double) yOffSet));
        int w = (int) (((double) scaledWidth2) * (mLeft - mTop));
        int h = (int) (((double) scaledHeight2) * (mRight - mBottom));
        // A span of exactly 1 x 1 means the whole frame, and no box is drawn.
        if (!(width == 1.0d && height == 1.0d)) {
            g2d.drawRect(x, y, w, h);
        }
        // The stroke is set to a 1-pixel scaled stroke, not to the stroke in place before the
        // call.
        g2d.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
    }

    /**
     * In selection mode draws a bold, extra-large label with a shadow at the top-left of the
     * fitted image, then restores the font.
     */
    private void drawDebugLabel(Graphics2D g2d) {
        if (this.app.mainWindow.isSelectionMode()) {
            Font font = g2d.getFont();
            g2d.setFont(getFont().deriveFont(1, UiScale.getInstance().getXLargeSize()));
            drawShadowedText(g2d, VolumeFileLoader.decodeString(""), 20 + offsetX, 20 + offsetY, new Color(200, 100, 100, 100));
            g2d.setFont(font);
        }
    }

    /**
     * Draws one rectangle per display frame from the values at indices 3 to 6. Value 3 is the top
     * and 4 the left; 6 minus 4 is the width and 5 minus 3 the height. Fractions are scaled by the
     * fitted size with no offset added, and all four values must be non-null Doubles.
     */
    public void drawBoxes(Graphics2D g2d) {
        for (int i = 0; i < this.displayFrames.size(); i++) {
            Double mTop = (Double) this.displayFrames.get(i).getValue(3);
            Double mLeft = (Double) this.displayFrames.get(i).getValue(4);
            Double mBottom = (Double) this.displayFrames.get(i).getValue(5);
            Double mRight = (Double) this.displayFrames.get(i).getValue(6);
            double x = mTop.doubleValue() * panelHeight;
            double y = mLeft.doubleValue() * panelWidth;
            double width = (mRight.doubleValue() - mLeft.doubleValue()) * panelWidth;
            double height = (mBottom.doubleValue() - mTop.doubleValue()) * panelHeight;
            g2d.drawRect((int) y, (int) x, (int) width, (int) height);
        }
    }

    /**
     * Draws the data layers in paint order, each over the last: the smoothed curve, the trend
     * line, the frame curves, the chosen series and the marker sets. The color-curves toggle
     * replaces all of these with the color curves.
     */
    private void drawOverlays(Graphics2D g2D, PhotoList fr) {
        if (fr.size() == 0) {
            return;
        }
        if (!this.dataVisible) {
            return;
        }
        if (this.app.mainWindow.getCurvePanel().getColorCurvesToggle().isSelected()) {
            drawColorCurves(g2D, fr);
            return;
        }
        // The smoothed curve is drawn only when every frame has a deflicker value.
        if (fr.allHaveDeflickerValue()) {
            drawSmoothedCurve(g2D, fr);
        }
        drawTrendLine(g2D, fr, this.app.mainWindow.isVisualPreview());
        drawCurves(g2D, fr, this.app.mainWindow.isVisualPreview());
        drawOverlayCurves(g2D, fr);
        drawCurveSet(g2D, fr, this.app.mainWindow.isVisualPreview());
    }

    public void setMultiFrame(boolean multiFrame2) {
        this.multiFrame = multiFrame2;
    }

    public void setOpacity(float opacity2) {
        this.opacity = opacity2;
    }

    public float getDrawWidth() {
        return this.drawWidth;
    }

    public double getAspectRatio() {
        return this.aspectRatio;
    }

    /**
     * Draws a point list as a line that breaks at gaps. When opacity is 1, the whole list first
     * goes down as a faint polyline that also spans the gaps. The points are then cut into
     * segments, each drawn with a dark outline by drawShadowPolyline.
     */
    private void drawPolylineSegments(Graphics2D g2D, LinkedList xValues, LinkedList yValues) {
        int[] xArrForPolyline = ListUtils.toIntArray(xValues);
        int[] yArrForPolyline = ListUtils.toIntArray(yValues);
        if (xArrForPolyline == null || xArrForPolyline.length == 0) {
            return;
        }
        if (getOpacity() == 1.0f) {
            Composite storedComposite = g2D.getComposite();
            g2D.setComposite(this.lineComposite);
            g2D.drawPolyline(xArrForPolyline, yArrForPolyline, xArrForPolyline.length);
            g2D.setComposite(storedComposite);
        }
        this.xPoints.clear();
        this.yPoints.clear();
        // gaps wider than the smallest point distance split the curve into separate segments
        int xDiffLimit = 1;
        // With fewer points than the window is wide, the gap limit is the smallest step between
        // neighbors, counting x and y distance together. With more points, the limit stays 1, so
        // any x jump over 2 pixels splits the line.
        if (xArrForPolyline.length < this.app.mainWindow.getFrame().getWidth()) {
            xDiffLimit = 99999;
            for (int j = 1; j < xArrForPolyline.length; j++) {
                int distance = Math.abs(xArrForPolyline[j - 1] - xArrForPolyline[j]) + Math.abs(yArrForPolyline[j - 1] - yArrForPolyline[j]);
                if (distance < xDiffLimit) {
                    xDiffLimit = distance;
                }
            }
        }
        // A point starts a new segment when its x jump exceeds the limit plus 1. For x 0, 10, 20,
        // 40 at equal y, the limit is 10 and 40 - 20 = 20 > 11 splits. The point that opens a gap
        // is not kept, and points that do not move right are dropped.
        for (int i = 0; i < xArrForPolyline.length; i++) {
            if (this.xPoints.size() == 0) {
                this.xPoints.add(Integer.valueOf(xArrForPolyline[i]));
                this.yPoints.add(Integer.valueOf(yArrForPolyline[i]));
            } else {
                int xDiff = xArrForPolyline[i] - ((Integer) this.xPoints.getLast()).intValue();
                if (xDiff > xDiffLimit + 1) {
                    drawShadowPolyline(g2D, ListUtils.toIntArray(this.xPoints), ListUtils.toIntArray(this.yPoints));
                    this.xPoints.clear();
                    this.yPoints.clear();
                    drawShadowPolyline(g2D, new int[0], new int[0]);
                } else if (xDiff >= 1) {
                    this.xPoints.add(Integer.valueOf(xArrForPolyline[i]));
                    this.yPoints.add(Integer.valueOf(yArrForPolyline[i]));
                }
            }
        }
        drawShadowPolyline(g2D, ListUtils.toIntArray(this.xPoints), ListUtils.toIntArray(this.yPoints));
    }

    /**
     * Plots one value per frame scaled from minValue to maxValue onto the full height, with a
     * marker shape chosen by frame status and the technique text. With range -1 to 1, a value of 0
     * lands at half height. The array must hold at least one entry per frame.
     */
    public void drawMarkers(Graphics2D g2d, PhotoList fr, Object[] array, String technique, Color color, double minValue, double maxValue) {
        double scaleRange = maxValue - minValue;
        LinkedList pointX = new LinkedList();
        LinkedList pointY = new LinkedList();
        g2d.setColor(color);
        g2d.setStroke(curveStroke);
        for (int i = 0; i < fr.size(); i++) {
            PhotoAdjustments photoAdjustments = fr.get(i);
            // A null frame ends the method before the line through the markers is drawn.
            if (photoAdjustments == null) {
                return;
            }
            Double value = null;
            if (!(photoAdjustments == null || array == null)) {
                // Entries may be Double or Integer; any other type counts as no value and adds no
                // point.
                Object entry = array[i];
                if (entry instanceof Double) {
                    value = (Double) entry;
                }
                if (entry instanceof Integer) {
                    value = ((Integer) entry).doubleValue();
                }
            }
            int x = (int) MathUtils.round((float) getWidth() * i / (fr.size() - 1), 0);
            int y = 0;
            if (value == null) {
                y = getHeight();
            } else {
                y = getHeight() - (int) (getHeight() * (value.doubleValue() - minValue) / scaleRange);
            }
            if (value != null) {
                pointX.add(Integer.valueOf(x));
                pointY.add(Integer.valueOf(y));
            }
            Stroke storedStroke = g2d.getStroke();
            Color c = g2d.getColor();
            g2d.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
            // Status 1 draws a gray diamond, 2 a triangle left of the point, 3 a triangle right of
            // it, 4 a diamond in the deflicker color and 5 two square outlines. Each applies only
            // when the technique text matches; the stroke and color are restored after every
            // marker.
            if (photoAdjustments.getStatus() == 1 && !technique.startsWith(VolumeFileLoader.decodeString(""))) {
                Polygon p = new Polygon(new int[]{x, x + UiScale.getInstance().scaleInt(6), x, x - UiScale.getInstance().scaleInt(6), x}, new int[]{y - UiScale.getInstance().scaleInt(6), y, y + UiScale.getInstance().scaleInt(6), y, y - UiScale.getInstance().scaleInt(6)}, 5);
                g2d.setColor(Color.GRAY);
                g2d.fillPolygon(p);
                g2d.setColor(new Color(50, 50, 50));
                g2d.drawPolygon(p);
            } else if (photoAdjustments.getStatus() == 2 && technique.contains(StringDecoder.decode(""))) {
                Polygon p2 = new Polygon(new int[]{x + UiScale.getInstance().scaleInt(-4), x + UiScale.getInstance().scaleInt(0), x + UiScale.getInstance().scaleInt(-4), x + UiScale.getInstance().scaleInt(-4)}, new int[]{y + UiScale.getInstance().scaleInt(-4), y + UiScale.getInstance().scaleInt(0), y + UiScale.getInstance().scaleInt(4), y + UiScale.getInstance().scaleInt(-4)}, 4);
                g2d.setColor(SolvaZoMain.transformationColor);
                g2d.fillPolygon(p2);
                g2d.setColor(new Color(100, 50, 25));
                g2d.drawPolygon(p2);
            } else if (photoAdjustments.getStatus() == 3 && technique.contains(VolumeFileLoader.decodeString(""))) {
                g2d.setColor(SolvaZoMain.transformationColor);
                Polygon p3 = new Polygon(new int[]{x + UiScale.getInstance().scaleInt(4), x + UiScale.getInstance().scaleInt(4), x + UiScale.getInstance().scaleInt(0), x + UiScale.getInstance().scaleInt(4)}, new int[]{y + UiScale.getInstance().scaleInt(-4), y + UiScale.getInstance().scaleInt(4), y + UiScale.getInstance().scaleInt(0), y + UiScale.getInstance().scaleInt(-4)}, 4);
                g2d.fillPolygon(p3);
                g2d.setColor(new Color(100, 50, 25));
                g2d.drawPolygon(p3);
            } else if (photoAdjustments.getStatus() == 4 && !technique.startsWith(StringDecoder.decode("")) && !technique.startsWith(VolumeFileLoader.decodeString(""))) {
                Polygon p4 = new Polygon(new int[]{x, x + UiScale.getInstance().scaleInt(6), x, x - UiScale.getInstance().scaleInt(6), x}, new int[]{y - UiScale.getInstance().scaleInt(6), y, y + UiScale.getInstance().scaleInt(6), y, y - UiScale.getInstance().scaleInt(6)}, 5);
                g2d.setColor(SolvaZoMain.deflickerMarkerColor);
                g2d.fillPolygon(p4);
                g2d.setColor(new Color(50, 50, 50));
                g2d.drawPolygon(p4);
            } else if (photoAdjustments.getStatus() == 5 && (technique.startsWith(StringDecoder.decode("")) || technique.startsWith(VolumeFileLoader.decodeString("")))) {
                g2d.setColor(SolvaZoMain.unusedColor);
                g2d.setStroke(new BasicStroke(UiScale.getInstance().scale(UiScale.getInstance().scaleDamped(3.5f, 0.5f))));
                g2d.drawRect(x + UiScale.getInstance().scaleInt(-4), y + UiScale.getInstance().scaleInt(-4), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(8));
                g2d.setColor(new Color(50, 50, 50));
                g2d.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
                g2d.drawRect(x + UiScale.getInstance().scaleInt(-5), y + UiScale.getInstance().scaleInt(-5), UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(10));
                g2d.drawRect(x + UiScale.getInstance().scaleInt(-3), y + UiScale.getInstance().scaleInt(-3), UiScale.getInstance().scaleInt(6), UiScale.getInstance().scaleInt(6));
            }
            g2d.setStroke(storedStroke);
            g2d.setColor(c);
        }
        drawPolylineSegments(g2d, pointX, pointY);
    }

    /**
     * Keeps a 3:2 shape at the current width; for example, a width of 600 asks for a height of
     * 400.
     */
    @Override
    public Dimension getPreferredSize() {
        Rectangle r = getBounds();
        return new Dimension(r.width, (int) (((double) r.width) / 1.5d));
    }

    /**
     * Draws the logo centered when there is no frame. It zeroes the static geometry, so code that
     * reads it sees no fitted image.
     */
    public void drawFallbackImage(Graphics2D g2d) {
        if (fallbackImage == null) {
            return;
        }
        panelWidth = 0;
        panelHeight = 0;
        offsetX = 0;
        offsetY = 0;
        int w = getSize().width - 1;
        int h = getSize().height - 1;
        // The logo starts at two thirds of its size and shrinks to leave 20% of the panel free on
        // each axis, keeping logoHeightRatio. For a 500-pixel width and a 900-pixel logo, 600 >
        // 400, so it is drawn 400 wide.
        int newWidth = (fallbackImage.getWidth() / 3) * 2;
        int newHeight = (fallbackImage.getHeight() / 3) * 2;
        if (((float) newWidth) > ((float) w) - (((float) w) * 0.2f)) {
            newWidth = w - ((int) (((float) w) * 0.2f));
            newHeight = (int) (((float) newWidth) * logoHeightRatio);
        }
        if (((float) newHeight) > ((float) h) - (((float) h) * 0.2f)) {
            newHeight = h - ((int) (((float) h) * 0.2f));
            newWidth = (int) (((float) newHeight) / logoHeightRatio);
        }
        if (fallbackImage != null) {
            g2d.drawImage(fallbackImage, (w / 2) - (newWidth / 2) + 1, (h / 2) - (newHeight / 2) + 1, newWidth, newHeight, this);
        }
    }

    public float getOpacity() {
        return this.opacity;
    }

    /**
     * True when the displayed shape differs from the fitted shape: an upright code fitted as
     * portrait, or a quarter-turn code fitted as landscape.
     */
    public boolean isRotated() {
        return (this.orientation <= 4 && scaledHeight > scaledWidth) || (this.orientation > 4 && scaledWidth > scaledHeight);
    }

    /**
     * Replaces the display list and index unless locked is set, the list is null or the index is
     * negative. repaint only queues a paint, so the new index is in place when the paint runs on
     * the event thread.
     */
    public void setFrames(PhotoList fr, int index) {
        if (locked) {
            return;
        }
        if (fr != null && index >= 0) {
            this.displayFrames = fr;
            repaint();
            this.currentIndex = index;
            if (this.currentIndex < 0) {
                this.currentIndex = 0;
            }
        }
    }

    /**
     * Half the width left beside the drawn image; for example, 900 wide with 600 drawn gives 150.
     */
    public float getHorizontalMargin() {
        return ((float) (getWidth() - getDrawWidth())) / 2.0f;
    }

    /**
     * Draws the chosen series with markers. In multi-frame mode every series in the model is drawn
     * with alpha equal to the panel opacity; otherwise only the active series is drawn, without
     * that alpha. The stroke is reset to 1 pixel and the composite restored afterwards.
     */
    private void drawOverlayCurves(Graphics2D g2D, PhotoList fr) {
        Composite storedComposite = g2D.getComposite();
        if (this.multiFrame && !this.app.mainWindow.isOverlayHidden()) {
            for (int j = 0; j < this.app.mainWindow.getSeriesModel().getCount(); j++) {
                ChartSeries curveSeries = this.app.mainWindow.getSeriesModel().getItem(j);
                g2D.setComposite(AlphaComposite.getInstance(3, getOpacity()));
                drawCurveSeries(g2D, fr, curveSeries);
                g2D.setComposite(storedComposite);
            }
        } else {
            drawCurveSeries(g2D, fr, this.app.mainWindow.getActiveSeries());
        }
        g2D.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
        g2D.setComposite(storedComposite);
    }

    /**
     * Returns 1 for the mirrored codes 2, 4, 5 and 7 and -1 for all others, unknown codes
     * included; drawFrame and drawCurrentImage flip x only on 1.
     */
    private int getFlipSign(int orientation2) {
        switch (orientation2) {
            case 1:
                return -1;
            case 2:
                return 1;
            case 3:
                return -1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return -1;
            case 7:
                return 1;
            case 8:
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Draws one segment. When opacity is 1, a wider black outline at 25% goes under it, then the
     * line in the caller's color and stroke. The composite is left as source-over, and the current
     * stroke must be a BasicStroke for the cast.
     */
    private void drawShadowPolyline(Graphics2D g2D, int[] xArr, int[] yArr) {
        int nPoints = xArr.length;
        Color storedColor = g2D.getColor();
        BasicStroke storedStroke = (BasicStroke) g2D.getStroke();
        if (getOpacity() == 1.0f) {
            g2D.setComposite(this.lineComposite);
            g2D.setColor(Color.BLACK);
            g2D.setStroke(outlineStroke);
            g2D.drawPolyline(xArr, yArr, nPoints);
        }
        g2D.setStroke(storedStroke);
        g2D.setComposite(AlphaComposite.SrcOver);
        g2D.setColor(storedColor);
        g2D.drawPolyline(xArr, yArr, nPoints);
    }

    /**
     * Sets the defaults paint relies on: a 3:2 ratio, upright orientation, full opacity and no
     * measured crop size. It then attaches the mouse listeners and loads the shared logo images.
     */
    public TimelapsePreviewPanel(PhotoList fr, PhotoList displayFrames2, SolvaZoMain app2) {
        this.dataVisible = true;
        this.multiFrame = false;
        this.app = null;
        this.currentIndex = 0;
        this.aspectRatio = 1.5;
        // Before layout the component size is 0, so the drawn size starts at 0 until drawFrame
        // runs.
        this.drawWidth = getWidth();
        this.drawHeight = getHeight();
        this.lastImageWidth = 3;
        this.lastImageHeight = 2;
        this.opacity = 1.0F;
        this.orientation = 1;
        this.minImageWidth = Integer.MAX_VALUE;
        this.minImageHeight = Integer.MAX_VALUE;
        // Rule 3 is source-over, so lines drawn with this composite blend at 25% over what is
        // already there.
        this.lineComposite = AlphaComposite.getInstance(3, 0.25F);
        this.xPoints = new LinkedList<>();
        this.yPoints = new LinkedList<>();
        this.displayFrames = displayFrames2;
        this.frames = fr;
        this.app = app2;
        resetView();
        addMouseListener(new SelectionMouseAdapter(this));
        addMouseMotionListener(new SelectionDragListener(this));
        // The images are static, so each new panel reloads them for all instances; the ratio is
        // only taken when the logo loaded.
        fallbackImage = SolvaZoMain.getLogoImage();
        logoImage = SolvaZoMain.getSplashImage();
        if (fallbackImage != null) {
            logoHeightRatio = ((float) fallbackImage.getHeight()) / ((float) fallbackImage.getWidth());
        }
    }

    /**
     * Draws a dashed vertical line at the current frame's place among the selected rows. With rows
     * 4, 7 and 9 and current frame 7, the position is 1 of 3, so x = width / 2.
     */
    private void drawSelectionMarker(Graphics2D g2D, int[] rows) {
        int x;
        int rowIndex = this.currentIndex;
        Stroke oldStroke = g2D.getStroke();
        // With fewer rows than frames, the index becomes a position within rows. If the current
        // frame is not in rows, nothing is drawn; if rows covers all frames, the index is used as
        // it is.
        if (rows.length < this.frames.size()) {
            int j = 0;
            while (true) {
                if (j >= rows.length) {
                    break;
                } else if (rowIndex == rows[j]) {
                    rowIndex = j;
                    break;
                } else if (j == rows.length - 1) {
                    return;
                } else {
                    j++;
                }
            }
        }
        if (rowIndex < 0) {
            return;
        }
        if (this.app.mainWindow.isSelectionMode()) {
            g2D.setColor(new Color(200, 100, 100, 100));
        } else {
            g2D.setColor(new Color(200, 200, 200, 100));
        }
        BasicStroke dashed = new BasicStroke(UiScale.getInstance().scaleDamped(3.0f, 0.5f), 2, 0, UiScale.getInstance().scale(5.0f), new float[]{UiScale.getInstance().scale(5.0f), UiScale.getInstance().scale(10.0f)}, UiScale.getInstance().scale(5.0f));
        g2D.setStroke(dashed);
        // A single row, or none, puts the line at x = 1.
        if (rows.length > 1) {
            int width = getWidth() * rowIndex;
            x = width / (rows.length - 1);
        } else {
            x = 1;
        }
        g2D.drawLine(x, 0, x, getHeight());
        g2D.setPaintMode();
        g2D.setStroke(oldStroke);
    }

    /**
     * Joins consecutive selected rows into runs and highlights each run. In the loop, rowEnd holds
     * where a run starts and rowStart where it has reached so far. Rows 2, 3, 4, 8, 9 give runs 2
     * to 4 and 8 to 9.
     */
    private void drawSelectedRuns(Graphics2D g2D, int[] rows) {
        if (rows.length > 1) {
            Stroke basicStrokeRange = new BasicStroke(UiScale.getInstance().scale(1.0f));
            g2D.setStroke(basicStrokeRange);
            int rowEnd = rows[0];
            int rowStart = rows[0];
            for (int i = 0; i < rows.length - 1; i++) {
                if (rows[i + 1] != rowStart + 1) {
                    drawRangeHighlight(rowEnd, rowStart, g2D);
                    rowStart = rows[i + 1];
                    rowEnd = rowStart;
                } else {
                    rowStart = rows[i + 1];
                }
            }
            drawRangeHighlight(rowEnd, rowStart, g2D);
        }
    }

    /**
     * Builds the frame time and frame number for the current frame and hands them and the capture
     * time to the main window.
     */
    public void updateInfoLabels(Graphics2D g2D) {
        if (this.currentIndex >= this.frames.size()) {
            this.currentIndex = this.frames.size() - 1;
        }
        if (this.currentIndex < 0) {
            return;
        }
        g2D.getColor();
        String text = StringDecoder.decode("");
        if (this.currentIndex >= 0) {
            // Minutes, seconds and frames come from the index at the playback rate. At 25 fps,
            // index 1530 is 61 whole seconds: 1 minute, 1 second and frame 5. The frame number
            // adds 1 when counting from one.
            int fr = LRTSettings.getInstance().playbackFps;
            int sf = (this.currentIndex / fr) % 60;
            int min = (this.currentIndex / fr) / 60;
            int fs = this.currentIndex % fr;
            String ms = "" + min;
            if (ms.length() == 1) {
                ms = "" + ms;
            }
            String ss = "" + sf;
            if (ss.length() == 1) {
                ss = "" + ss;
            }
            String fs2 = "" + fs;
            if (fs2.length() == 1) {
                fs2 = "" + fs2;
            }
            text = ms + "" + ss + "" + fs2;
            text = (text + "") + (this.currentIndex + (LRTSettings.getInstance().countFromOne ? 1 : 0)) + "";
        }
        String date = "";
        if (this.currentIndex >= this.frames.size()) {
            this.currentIndex = this.frames.size() - 1;
        }
        PhotoAdjustments f = this.frames.get(this.currentIndex);
        if (!(f == null || f.getCaptureTime() == null || !LRTSettings.getInstance().showCaptureTime)) {
            String s = f.getCaptureTime().toString();
            // From a 16 to 19 character time text the last 8 characters are kept; from a longer
            // one, characters 11 to 18.
            if (s.length() > 15 && s.length() <= 19) {
                date = (date + "") + s.toString().substring(s.length() - 8, s.length()) + "";
            } else if (s.length() > 19) {
                date = (date + "") + s.toString().substring(11, 19) + "";
            }
        }
        this.app.mainWindow.setFrameTimeText(text);
        this.app.mainWindow.setCaptureTimeText(date);
    }

    /**
     * Measures and outlines the crop of every display frame. Each frame's metadata gives a
     * CropGeometry, whose size in pixels updates the smallest crop width and height. Its rotated
     * corners are drawn as a quad over the fitted image.
     */
    public void drawFrameMetrics(PhotoAdjustments photoAdjustments, Graphics2D g2D, BufferedImage ImageToDraw) {
        this.minImageWidth = Integer.MAX_VALUE;
        this.minImageHeight = Integer.MAX_VALUE;
        if (this.displayFrames == null) {
            return;
        }
        // Missing metadata falls back to 0, except one size value, which defaults to the full
        // aspect ratio, and one value that defaults to 1.
        for (int j = 0; j < this.displayFrames.size(); j++) {
            PhotoAdjustments bPa = this.displayFrames.get(j);
            Double dX = (Double) bPa.getMetadata(StringDecoder.decode(""));
            double mX = dX != null ? dX.doubleValue() : 0.0d;
            Double dX2 = (Double) bPa.getMetadata(VolumeFileLoader.decodeString(""));
            double mX2 = dX2 != null ? dX2.doubleValue() * this.aspectRatio : 0.0d;
            Double dY = (Double) bPa.getMetadata(StringDecoder.decode(""));
            double mY = dY != null ? dY.doubleValue() : 0.0d;
            Double dY2 = (Double) bPa.getMetadata(VolumeFileLoader.decodeString(""));
            double mY2 = dY2 != null ? dY2.doubleValue() * this.aspectRatio : this.aspectRatio;
            Double dRot = (Double) bPa.getMetadata(StringDecoder.decode(""));
            double mRot = dRot != null ? dRot.doubleValue() : 1.0d;
            CropGeometry bb = CropGeometry.compute(mX2, mY, mY2, mRot, mX);
            // The crop width is measured in units where the full width is aspectRatio, so it is
            // divided by that. A width of 1.5 at ratio 1.5 on a 6000-pixel frame gives 6000.
            int imgWidth = (int) Math.round(bb.width * photoAdjustments.getImageWidth() / this.aspectRatio);
            if (imgWidth < this.minImageWidth) {
                this.minImageWidth = imgWidth;
            }
            int imgHeight = (int) Math.round(bb.height * photoAdjustments.getImageHeight());
            if (imgHeight < this.minImageHeight) {
                this.minImageHeight = imgHeight;
            }
            CropGeometry bb2 = CropGeometry.rotate(bb, mX);
            if (this.showCurves) {
                double alpha = 20.0d;
                // A single frame gets a strong outline at alpha 150. Many frames use alpha 20, so
                // crops that overlap show darker where they agree.
                if (this.displayFrames.size() < 2) {
                    alpha = 150.0d;
                    g2D.setColor(new Color(255, 128, 50, (int) alpha));
                } else {
                    g2D.setColor(new Color(255, 128, 50, (int) alpha));
                }
                g2D.setStroke(new BasicStroke(UiScale.getInstance().scaleDamped(2.0f, 0.5f)));
                // Corner x values are divided by aspectRatio and scaled by the fitted width, y
                // values by the fitted height, then shifted by the fit offsets.
                g2D.drawLine((int) (bb2.x1 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y1 * panelHeight + offsetY), (int) (bb2.x2 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y2 * panelHeight + offsetY));
                g2D.drawLine((int) (bb2.x2 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y2 * panelHeight + offsetY), (int) (bb2.x3 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y3 * panelHeight + offsetY));
                g2D.drawLine((int) (bb2.x3 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y3 * panelHeight + offsetY), (int) (bb2.x4 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y4 * panelHeight + offsetY));
                g2D.drawLine((int) (bb2.x4 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y4 * panelHeight + offsetY), (int) (bb2.x1 * panelWidth / this.aspectRatio) + offsetX, (int) (bb2.y1 * panelHeight + offsetY));
                if (!this.paintEnabled) {
                    g2D.setColor(new Color(80, 80, 80, 3));
                    int[] xArr = {(int) (bb2.x1 * panelWidth / this.aspectRatio + offsetX), (int) (bb2.x2 * panelWidth / this.aspectRatio + offsetX), (int) (bb2.x3 * panelWidth / this.aspectRatio + offsetX), (int) (bb2.x4 * panelWidth / this.aspectRatio + offsetX)};
                    int[] yArr = {(int) (bb2.y1 * panelHeight + offsetY), (int) (bb2.y2 * panelHeight + offsetY), (int) (bb2.y3 * panelHeight + offsetY), (int) (bb2.y4 * panelHeight + offsetY)};
                    g2D.fillPolygon(xArr, yArr, 4);
                }
            }
        }
        g2D.setColor(Color.GRAY);
        // Without a usable image, the gray info text explains why.
        if (photoAdjustments == null || ImageToDraw == null || ImageToDraw.getWidth() <= 5) {
            drawInfoText(g2D);
        }
    }

    /**
     * Half the height left above and below the drawn image.
     */
    public float getVerticalMargin() {
        return ((float) (getHeight() - getDrawHeight())) / 2.0f;
    }

    /**
     * Maps orientation codes to angles: 3 and 4 turn 180 degrees, 6 and 7 turn 90, 5 and 8 turn
     * 270, and all others none. drawFrame negates the result.
     */
    private double getRotationRadians(int orientation2) {
        switch (orientation2) {
            case 1:
                return Math.toRadians(0.0d);
            case 2:
                return Math.toRadians(0.0d);
            case 3:
                return Math.toRadians(-180.0d);
            case 4:
                return Math.toRadians(-180.0d);
            case 5:
                return Math.toRadians(-270.0d);
            case 6:
                return Math.toRadians(-90.0d);
            case 7:
                return Math.toRadians(-90.0d);
            case 8:
                return Math.toRadians(-270.0d);
            default:
                return Math.toRadians(0.0d);
        }
    }

    public void setShowCurves(boolean showCurves2) {
        this.showCurves = showCurves2;
    }

    // draws the chart again: resetView puts pan and zoom back, showCurves draws the curves over the frame
    public void refresh(boolean resetView, boolean showCurves) {
        if (resetView) {
            resetView();
        }
        setShowCurves(showCurves);
        repaint();
    }

    // the chart without frames, pan and zoom back
    public void reset() {
        resetView();
        clearFrames();
        repaint();
    }

    /**
     * With no display list, the next paint shows the logo, and the fallback size goes back to 3 x
     * 2.
     */
    public void clearFrames() {
        this.displayFrames = null;
        this.lastImageWidth = 3;
        this.lastImageHeight = 2;
    }

    /**
     * Writes the info lines at fixed scaled positions. The lines depend on whether the current
     * frame has image data and on its file extension. currentIndex must point at a frame.
     */
    public void drawInfoText(Graphics2D g2D) {
        PhotoAdjustments eA = this.frames.get(this.currentIndex);
        g2D.setColor(Color.LIGHT_GRAY);
        Font storedFont = g2D.getFont();
        g2D.setFont(getFont().deriveFont(UiScale.getInstance().getSlightlySmallerSize()));
        g2D.drawString(Messages.translate(StringDecoder.decode("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(45));
        if (!eA.hasImageData()) {
            g2D.drawString(Messages.translate(VolumeFileLoader.decodeString("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(70));
        } else if (getCurrentFilePath().toLowerCase().endsWith(StringDecoder.decode(""))) {
            g2D.drawString(Messages.translate(VolumeFileLoader.decodeString("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(70));
            g2D.drawString(Messages.translate(StringDecoder.decode("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(85));
            g2D.drawString(Messages.translate(VolumeFileLoader.decodeString("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(125));
        } else {
            g2D.drawString(Messages.translate(StringDecoder.decode("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(70));
            g2D.drawString(Messages.translate(VolumeFileLoader.decodeString("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(85));
            g2D.drawString(Messages.translate(StringDecoder.decode("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(100));
            g2D.drawString(Messages.translate(VolumeFileLoader.decodeString("")), UiScale.getInstance().scaleInt(30), UiScale.getInstance().scaleInt(125));
        }
        g2D.setFont(storedFont);
    }

    /**
     * Looks up the field named by the series id, gathers that field from each frame and plots it
     * as markers in the series color and range. The id also serves as the technique text that
     * picks the marker shapes.
     */
    public void drawCurveSeries(Graphics2D g2D, PhotoList fr, ChartSeries curveSeries) {
        String fieldName = curveSeries.getId();
        int index = PhotoAdjustments.getFieldIndex(fieldName);
        double minValue = curveSeries.getMinValue();
        double maxValue = curveSeries.getMaxValue();
        Color storedColor = curveSeries.getColor();
        Object[] values = new Object[fr.size()];
        for (int i = 0; i < fr.size(); i++) {
            PhotoAdjustments photoAdjustments = fr.get(i);
            // A null frame stops the method before anything is drawn.
            if (photoAdjustments == null) {
                return;
            }
            values[i] = photoAdjustments.getValue(index);
        }
        drawMarkers(g2D, fr, values, curveSeries.getId(), storedColor, minValue, maxValue);
    }

    /**
     * Draws up to three pairs of curves, each switched by the curve options: curve value and
     * target, color value and mean luminance, and deflicker value and target. The first of each
     * pair is in the base color and the second darker; color and stroke are restored afterwards.
     */
    private void drawColorCurves(Graphics2D g2D, PhotoList fr) {
        Color storedColor = g2D.getColor();
        Stroke storedStroke = g2D.getStroke();
        g2D.setStroke(new BasicStroke(UiScale.getInstance().scaleDamped(3.0f, 0.5f), 1, 1));
        LinkedList curveX = new LinkedList();
        LinkedList curveY = new LinkedList();
        if (this.app.mainWindow.getCurvePanel().getCurveOptions().isCurveShown()) {
            g2D.setColor(Palette.lightBlue);
            for (int i = 0; i < fr.size(); i++) {
                PhotoAdjustments photoAdjustments = fr.get(i);
                if (!(photoAdjustments == null || photoAdjustments.getCurveValue() == null)) {
                    Double value = photoAdjustments.getCurveValue();
                    int x = (int) ((float) getWidth() * i / (fr.size() - 1));
                    int y = getHeight();
                    if (value != null) {
                        y = getHeight() - (int) (getHeight() * value);
                        curveX.add(Integer.valueOf(x));
                        curveY.add(Integer.valueOf(y));
                    }
                }
            }
            drawPolylineSegments(g2D, curveX, curveY);
            g2D.setColor(Palette.lightBlue.darker());
            curveX = new LinkedList();
            curveY = new LinkedList();
            for (int i2 = 0; i2 < fr.size(); i2++) {
                PhotoAdjustments photoAdjustments2 = fr.get(i2);
                if (!(photoAdjustments2 == null || photoAdjustments2.getCurveTarget() == null)) {
                    Double efValue = photoAdjustments2.getCurveTarget();
                    int x2 = (int) ((float) getWidth() * i2 / (fr.size() - 1));
                    int y2 = getHeight();
                    if (efValue != null) {
                        y2 = getHeight() - (int) (getHeight() * efValue);
                        curveX.add(Integer.valueOf(x2));
                        curveY.add(Integer.valueOf(y2));
                    }
                }
            }
            drawPolylineSegments(g2D, curveX, curveY);
        }
        if (this.app.mainWindow.getCurvePanel().getCurveOptions().isLuminanceShown()) {
            g2D.setColor(Color.ORANGE);
            curveX = new LinkedList();
            curveY = new LinkedList();
            for (int i3 = 0; i3 < fr.size(); i3++) {
                PhotoAdjustments photoAdjustments3 = fr.get(i3);
                if (!(photoAdjustments3 == null || photoAdjustments3.getColorValue() == null)) {
                    Double eawbValue = photoAdjustments3.getColorValue();
                    int x3 = (int) ((float) getWidth() * i3 / (fr.size() - 1));
                    int y3 = getHeight();
                    if (eawbValue != null) {
                        y3 = getHeight() - (int) (getHeight() * eawbValue);
                        curveX.add(Integer.valueOf(x3));
                        curveY.add(Integer.valueOf(y3));
                    }
                }
            }
            drawPolylineSegments(g2D, curveX, curveY);
            g2D.setColor(Color.ORANGE.darker());
            curveX = new LinkedList();
            curveY = new LinkedList();
            for (int i4 = 0; i4 < fr.size(); i4++) {
                PhotoAdjustments photoAdjustments4 = fr.get(i4);
                if (!(photoAdjustments4 == null || photoAdjustments4.getMeanLuminance() == null)) {
                    Double eaeValue = photoAdjustments4.getMeanLuminance();
                    int x4 = (int) ((float) getWidth() * i4 / (fr.size() - 1));
                    int y4 = getHeight();
                    if (eaeValue != null) {
                        y4 = getHeight() - (int) (getHeight() * eaeValue);
                        curveX.add(Integer.valueOf(x4));
                        curveY.add(Integer.valueOf(y4));
                    }
                }
            }
            drawPolylineSegments(g2D, curveX, curveY);
        }
        if (this.app.mainWindow.getCurvePanel().getCurveOptions().isDeflickerShown()) {
            g2D.setColor(Color.PINK);
            curveX = new LinkedList();
            curveY = new LinkedList();
            for (int i5 = 0; i5 < fr.size(); i5++) {
                PhotoAdjustments photoAdjustments5 = fr.get(i5);
                if (photoAdjustments5 != null) {
                    Double deflickerValue = photoAdjustments5.getDeflickerValueBoxed();
                    int x5 = (int) ((float) getWidth() * i5 / (fr.size() - 1));
                    int y5 = getHeight();
                    if (deflickerValue != null) {
                        y5 = getHeight() - (int) (getHeight() * deflickerValue);
                        curveX.add(Integer.valueOf(x5));
                        curveY.add(Integer.valueOf(y5));
                    }
                }
            }
            drawPolylineSegments(g2D, curveX, curveY);
            g2D.setColor(Color.PINK.darker());
            curveX = new LinkedList();
            curveY = new LinkedList();
            for (int i6 = 0; i6 < fr.size(); i6++) {
                PhotoAdjustments photoAdjustments6 = fr.get(i6);
                if (!(photoAdjustments6 == null || photoAdjustments6.getDeflickerTarget() == null)) {
                    Double deflickerTarget = photoAdjustments6.getDeflickerTarget();
                    int x6 = (int) ((float) getWidth() * i6 / (fr.size() - 1));
                    int y6 = getHeight();
                    if (deflickerTarget != null) {
                        y6 = getHeight() - (int) (getHeight() * deflickerTarget);
                        curveX.add(Integer.valueOf(x6));
                        curveY.add(Integer.valueOf(y6));
                    }
                }
            }
            drawPolylineSegments(g2D, curveX, curveY);
        }
        g2D.setColor(storedColor);
        g2D.setStroke(storedStroke);
    }

    public void setPaintEnabled(boolean paintEnabled2) {
        this.paintEnabled = paintEnabled2;
    }

    /**
     * True while the main window has a load worker that is neither done nor cancelled; no main
     * window means not loading.
     */
    public boolean isLoading() {
        return this.app.mainWindow != null && this.app.mainWindow.loadWorker != null && !this.app.mainWindow.loadWorker.isDone() && !this.app.mainWindow.loadWorker.isCancelled();
    }

    /**
     * Draws five badges from right to left. Each turns green once the smallest crop width reaches
     * 1920, 2880, 3840, 5760 or 7680 pixels; for example, 4000 turns the first three green.
     * Nothing is drawn in visual preview, with curves hidden or with a measured size under 10
     * pixels.
     */
    private void drawResolutionBadges(Graphics2D g2) {
        if (this.app.mainWindow.isVisualPreview() || this.minImageWidth == Integer.MAX_VALUE || this.minImageHeight == Integer.MAX_VALUE || !this.showCurves || this.minImageWidth < 10 || this.minImageHeight < 10) {
            return;
        }
        g2.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
        g2.setColor(new Color(0, 0, 0, 20));
        g2.fillRect(getWidth() - UiScale.getInstance().scaleInt(125), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(22), UiScale.getInstance().scaleInt(14));
        Color sdColor = Palette.red;
        if (this.minImageWidth >= 1920) {
            sdColor = Palette.brightGreen;
        }
        drawShadowedText(g2, VolumeFileLoader.decodeString(""), getWidth() - UiScale.getInstance().scaleInt(125), UiScale.getInstance().scaleInt(14), sdColor);
        g2.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
        g2.setColor(new Color(0, 0, 0, 20));
        g2.fillRect(getWidth() - UiScale.getInstance().scaleInt(100), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(22), UiScale.getInstance().scaleInt(14));
        Color sdColor2 = Palette.red;
        if (this.minImageWidth >= 2880) {
            sdColor2 = Palette.brightGreen;
        }
        drawShadowedText(g2, StringDecoder.decode(""), getWidth() - UiScale.getInstance().scaleInt(100), UiScale.getInstance().scaleInt(14), sdColor2);
        g2.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
        g2.setColor(new Color(0, 0, 0, 20));
        g2.fillRect(getWidth() - UiScale.getInstance().scaleInt(75), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(22), UiScale.getInstance().scaleInt(14));
        Color fullHDColor = Palette.red;
        if (this.minImageWidth >= 3840) {
            fullHDColor = Palette.brightGreen;
        }
        drawShadowedText(g2, VolumeFileLoader.decodeString(""), getWidth() - UiScale.getInstance().scaleInt(75), UiScale.getInstance().scaleInt(14), fullHDColor);
        g2.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
        g2.setColor(new Color(0, 0, 0, 20));
        g2.fillRect(getWidth() - UiScale.getInstance().scaleInt(50), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(22), UiScale.getInstance().scaleInt(14));
        Color ultraHDColor = Palette.red;
        if (this.minImageWidth >= 5760) {
            ultraHDColor = Palette.brightGreen;
        }
        drawShadowedText(g2, StringDecoder.decode(""), getWidth() - UiScale.getInstance().scaleInt(50), UiScale.getInstance().scaleInt(14), ultraHDColor);
        g2.setStroke(new BasicStroke(UiScale.getInstance().scale(1.0f)));
        g2.setColor(new Color(0, 0, 0, 20));
        g2.fillRect(getWidth() - UiScale.getInstance().scaleInt(25), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(22), UiScale.getInstance().scaleInt(14));
        Color tt = Palette.red;
        if (this.minImageWidth >= 7680) {
            tt = Palette.brightGreen;
        }
        drawShadowedText(g2, VolumeFileLoader.decodeString(""), getWidth() - UiScale.getInstance().scaleInt(25), UiScale.getInstance().scaleInt(14), tt);
    }

    /**
     * Centers the logo at its own size, shrunk to use at most half the panel on each axis with its
     * proportions kept. In a 401-pixel-wide panel a 300-wide logo shrinks to 200.
     */
    public void drawLogo(Graphics2D g2d) {
        if (logoImage == null) {
            return;
        }
        int w = getSize().width - 1;
        int h = getSize().height - 1;
        int newWidth = logoImage.getWidth();
        int newHeight = logoImage.getHeight();
        float margin = 0.5f;
        float ratio = ((float) logoImage.getHeight()) / ((float) logoImage.getWidth());
        if (((float) newWidth) > ((float) w) - (((float) w) * margin)) {
            newWidth = w - ((int) (((float) w) * margin));
            newHeight = (int) (((float) newWidth) * ratio);
        }
        if (((float) newHeight) > ((float) h) - (((float) h) * margin)) {
            newHeight = h - ((int) (((float) h) * margin));
            newWidth = (int) (((float) newHeight) / ratio);
        }
        if (logoImage != null) {
            g2d.drawImage(logoImage, (w / 2) - (newWidth / 2) + 1, (h / 2) - (newHeight / 2) + 1, newWidth, newHeight, this);
        }
    }

    /**
     * Draws an enlarged preview of the hovered file over the panel. A missing thumbnail starts a
     * background load first. The image is fitted and oriented like drawFrame, drawn at 95% over a
     * dimmed panel, and the file name is shown near the bottom.
     */
    public void drawCurrentImage(Graphics2D g2d) {
        File file = this.app.mainWindow.hoveredFile;
        if (this.app.mainWindow.thumbnailCache.get(file.getPath()) == null) {
            loadImageAsync(file);
        }
        int panelWidth2 = getWidth();
        int panelHeight2 = getHeight();
        int xOffSet = 0;
        int yOffSet = 0;
        int scaledWidth2 = 0;
        int scaledHeight2 = 0;
        double thisAspectRatio = this.aspectRatio;
        // The fitted size uses the hovered image's own ratio when the cache holds it, else the
        // stored ratio.
        double targetAspectRatio = (double) panelWidth2 / panelHeight2;
        BufferedImage ImageToDraw = this.app.mainWindow.thumbnailCache.get(file.getPath());
        if (ImageToDraw != null) {
            thisAspectRatio = (float) ImageToDraw.getWidth() / ImageToDraw.getHeight();
        }
        if (panelWidth2 > panelHeight2 * thisAspectRatio) {
            scaledWidth2 = (int) (panelHeight2 * thisAspectRatio);
            scaledHeight2 = panelHeight2;
            xOffSet = (panelWidth2 - scaledWidth2) / 2;
            yOffSet = 0;
        } else {
            scaledWidth2 = panelWidth2;
            scaledHeight2 = (int) (panelWidth2 / thisAspectRatio);
            xOffSet = 0;
            yOffSet = (panelHeight2 - scaledHeight2) / 2;
        }
        float w = scaledHeight2;
        float h = scaledWidth2;
        int panelWidth3 = getSize().width;
        int panelHeight3 = getSize().height;
        int lastImageWidth2 = ImageToDraw.getWidth();
        int lastImageHeight2 = ImageToDraw.getHeight();
        thisAspectRatio = (float) lastImageWidth2 / lastImageHeight2;
        // The preview shows only when the cached image is more than 1 pixel wide, so the
        // placeholder is not shown. The window must not be busy, the file must not be the current
        // folder, and the hover must have lasted over 500 ms.
        boolean showImage = ImageToDraw != null && !this.app.mainWindow.isBusy() && lastImageWidth2 > 1
                && !file.getPath().equals(SolvaZoMain.getInstance().getCurrentFolder())
                && System.currentTimeMillis() > this.app.mainWindow.hoverStartTime + 500L;
        if (showImage) {
            g2d.setColor(new Color(0, 0, 0, 150));
            g2d.fillRect(0, 0, panelWidth3, panelHeight3);
            AffineTransform transform2 = null;
            BufferedImage ImageToDraw2 = PhotoAdjustments.scaleImage(ImageToDraw, scaledWidth2, scaledHeight2, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            int imageOrientation = 1;
            if (ImageToDraw != null) {
                // the orientation is carried in the image's acceleration priority
                imageOrientation = (int) (ImageToDraw.getAccelerationPriority() * 100.0f);
                ImageToDraw2 = PhotoAdjustments.scaleImage(ImageToDraw, scaledWidth2, scaledHeight2, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            }
            double rotationRadians = getRotationRadians(imageOrientation);
            int flipSign = getFlipSign(imageOrientation);
            transform2 = AffineTransform.getTranslateInstance(0.0, 0.0);
            if (imageOrientation > 4) {
                if (scaledWidth2 > scaledHeight2) {
                    if (thisAspectRatio > targetAspectRatio) {
                        transform2.concatenate(AffineTransform.getScaleInstance(1.0 / targetAspectRatio, 1.0 / targetAspectRatio));
                        w = (int) (scaledWidth2 / targetAspectRatio);
                        h = (int) (scaledHeight2 / targetAspectRatio);
                        transform2.translate(-scaledWidth2 * (1.0 - targetAspectRatio) / 2.0, (scaledHeight2 - h) * thisAspectRatio / 2.0);
                    } else {
                        transform2.concatenate(AffineTransform.getScaleInstance(1.0 / thisAspectRatio, 1.0 / thisAspectRatio));
                        w = (int) (scaledWidth2 / thisAspectRatio);
                        h = (int) (scaledHeight2 / thisAspectRatio);
                        boolean zoomImage = false;
                        if (zoomImage) {
                            switch (imageOrientation) {
                                case 5:
                                    transform2.translate(-panelWidth2 * (1.0 - thisAspectRatio) / 2.0, -(scaledWidth2 - w) / (1.0 - targetAspectRatio) - scaledWidth2 / 2);
                                    break;
                                case 7:
                                    transform2.translate(-panelWidth2 * (1.0 - thisAspectRatio) / 2.0, -(scaledWidth2 - w) / (1.0 - thisAspectRatio) - scaledWidth2 / 2);
                                    break;
                                default:
                                    transform2.translate(-panelWidth2 * (1.0 - thisAspectRatio) / 2.0, (scaledHeight2 - h) * thisAspectRatio / 2.0);
                                    break;
                            }
                        } else {
                            transform2.translate(-panelWidth2 * (1.0 - thisAspectRatio) / 2.0, (scaledHeight2 - h) * thisAspectRatio / 2.0);
                        }
                    }
                } else if (1.0 / thisAspectRatio > targetAspectRatio) {
                    transform2.concatenate(AffineTransform.getScaleInstance(targetAspectRatio, targetAspectRatio));
                    transform2.translate(-panelWidth2 * (1.0 - 1.0 / targetAspectRatio) / 2.0, -panelHeight2 * (1.0 - 1.0 / targetAspectRatio) / 2.0);
                    w = (int) (scaledWidth2 * targetAspectRatio);
                    h = (int) (scaledHeight2 * targetAspectRatio);
                } else {
                    transform2.concatenate(AffineTransform.getScaleInstance(1.0 / thisAspectRatio, 1.0 / thisAspectRatio));
                    w = (int) (scaledWidth2 / thisAspectRatio);
                    h = (int) (scaledHeight2 / thisAspectRatio);
                    transform2.translate(-panelWidth2 * (1.0 - thisAspectRatio) / 2.0, -panelHeight2 * (1.0 - thisAspectRatio) / 2.0);
                }
            }
            transform2.concatenate(AffineTransform.getRotateInstance(-rotationRadians, panelWidth2 / 2, panelHeight2 / 2));
            if (imageOrientation > 4) {
                float temp = w;
                w = h;
                h = temp;
            }
            if (flipSign == 1) {
                transform2.concatenate(AffineTransform.getScaleInstance(-flipSign, 1.0));
                if (imageOrientation > 4 && scaledWidth2 > scaledHeight2) {
                    transform2.translate(-scaledWidth2, 0.0);
                } else {
                    transform2.translate(-scaledWidth2 - 2 * xOffSet, 0.0);
                }
            }
            // The whole transform shrinks to 95% and shifts by 2.5% of the panel size, leaving a
            // dimmed border around the preview.
            float zoomFactor = 0.95f;
            int scaledWidth3 = (int) (panelWidth3 * zoomFactor);
            int scaledHeight3 = (int) (panelHeight3 * zoomFactor);
            transform2.concatenate(AffineTransform.getScaleInstance(zoomFactor, zoomFactor));
            transform2.translate(panelWidth2 * (1.0f - zoomFactor) / 2.0f, panelHeight2 * (1.0f - zoomFactor) / 2.0f);
            if (transform2 != null) {
                g2d.transform(transform2);
            }
            g2d.drawImage(ImageToDraw2, xOffSet, yOffSet, getBackground(), this);
            // The transform is inverted and applied to undo it, so the name label is drawn in
            // panel coordinates.
            if (transform2 != null) {
                try {
                    transform2.invert();
                    g2d.transform(transform2);
                } catch (NoninvertibleTransformException e) {
                    e.printStackTrace();
                }
            }
            Font font = getFont().deriveFont(UiScale.getInstance().getBaseSize());
            FontMetrics fontMetrics = getFontMetrics(font);
            g2d.setFont(font);
            String name = file.getName();
            int nameWidth = fontMetrics.stringWidth(name);
            int nameHeight = fontMetrics.getHeight();
            // The name label is centered at 95% of the panel height on a translucent black box 3
            // pixels wider on each side.
            int xOffSet3 = (int) (panelWidth3 / 2.0f);
            int yPos = (int) (panelHeight3 * 0.95f);
            g2d.setColor(new Color(0, 0, 0, 150));
            g2d.fillRect(xOffSet3 - nameWidth / 2 - UiScale.getInstance().scaleInt(3), yPos - nameHeight, nameWidth + UiScale.getInstance().scaleInt(6), nameHeight);
            g2d.setColor(new Color(180, 180, 180));
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.drawString(file.getName(), xOffSet3 - nameWidth / 2, yPos - fontMetrics.getDescent());
        }
    }

    /**
     * Draws text over a faint black copy shifted one pixel right and down, then restores the
     * color. Antialiasing stays on for later drawing.
     */
    public void drawShadowedText(Graphics2D g, String text, int x, int y, Color textColor) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color storedColor = g.getColor();
        g.setColor(new Color(0, 0, 0, 50));
        g.drawString(text, x + 1, y + 1);
        g.setColor(textColor);
        g.drawString(text, x, y);
        g.setColor(storedColor);
    }

    public void setAspectRatio(double d) {
        this.aspectRatio = d;
    }

    /**
     * Draws one colored cell per frame along the bottom edge. With width 1000 and 400 frames, each
     * cell is 2.5 pixels wide, and a cell is never narrower than a damped 1.3.
     */
    private void drawProgressBars(Graphics2D g) {
        for (int i = 0; i < this.frames.size(); i++) {
            float ys = (float) getWidth();
            g.getColor();
            float height = UiScale.getInstance().scaleDamped(1.0f, 0.7f);
            // Processed frames are thin green, flagged ones tallest coral and others blue. A
            // marked frame overrides these with yellow at the blue height.
            if (this.frames.get(i).isProcessed()) {
                g.setColor(Palette.green);
            } else if (this.frames.get(i).isFlagged()) {
                g.setColor(Palette.coral);
                height = UiScale.getInstance().scaleDamped(3.0f, 0.7f);
            } else {
                g.setColor(new Color(0, 120, 210));
                height = UiScale.getInstance().scaleDamped(2.0f, 0.7f);
            }
            if (this.frames.get(i).isMarked()) {
                g.setColor(Palette.yellow);
                height = UiScale.getInstance().scaleDamped(2.0f, 0.7f);
            }
            float x = ys / this.frames.size() * i;
            float x2 = ys / this.frames.size() * (i + 1);
            float width = x2 - x;
            if (width < UiScale.getInstance().scaleDamped(1.3f, 0.7f)) {
                width = UiScale.getInstance().scaleDamped(1.3f, 0.7f);
            }
            g.setStroke(new BasicStroke(UiScale.getInstance().scaleDamped(1.0f, 0.7f)));
            // The height is passed through the UI scale again when the cell is filled, on top of
            // the damped size chosen above.
            g.fillRect((int) x, (int) (getHeight() - UiScale.getInstance().scale(height)), (int) Math.ceil(width), (int) UiScale.getInstance().scale(height));
        }
    }

    /**
     * Draws the curve target as a wide green line. In reduced mode it appears only while
     * processing with the trend toggle on; otherwise it always appears. Frames without a target
     * are skipped with no break, so the line runs straight across them.
     */
    private void drawTrendLine(Graphics2D g2D, PhotoList fr, boolean processing) {
        if (this.app.mainWindow.isReducedMode() && !processing) {
            return;
        }
        if (!this.app.mainWindow.isReducedMode() || this.app.mainWindow.viewOptions.getTrendLineToggle().isSelected()) {
            LinkedList curveX = new LinkedList();
            LinkedList curveY = new LinkedList();
            g2D.setColor(Palette.brightGreen);
            Stroke storedStroke = g2D.getStroke();
            g2D.setStroke(new BasicStroke(UiScale.getInstance().scaleDamped(6.0f, 0.5f), 1, 1));
            for (int i = 0; i < fr.size(); i++) {
                if (fr.get(i) != null) {
                    Double value = processing ? fr.get(i).getPreviewCurveTarget() : fr.get(i).getCurveTarget();
                    if (value != null) {
                        int x = (int) ((float) getWidth() * i / (fr.size() - 1));
                        int y = getHeight() - (int) (getHeight() * value);
                        curveX.add(Integer.valueOf(x));
                        curveY.add(Integer.valueOf(y));
                    }
                }
            }
            g2D.drawPolyline(ListUtils.toIntArray(curveX), ListUtils.toIntArray(curveY), curveX.size());
            g2D.setStroke(storedStroke);
        }
    }

    /**
     * Puts pan back to 0 and both scale factors to 1.
     */
    public void resetView() {
        this.panX = 0.0d;
        this.panY = 0.0d;
        this.scaleX = 1.0d;
        this.scaleY = 1.0d;
    }

    /**
     * Draws the marker sets on a -1 to 1 scale, so 0 sits at half height. The first set is drawn
     * only when not processing, the second only when any black level is non-zero.
     */
    private void drawCurveSet(Graphics2D g2D, PhotoList fr, boolean processing) {
        if (!processing) {
            drawMarkers(g2D, fr, fr.floatArray(), StringDecoder.decode(""), Palette.peach, -1.0, 1.0);
        }
        if (fr.anyNonZeroBlackLevel()) {
            drawMarkers(g2D, fr, fr.blackLevelValues(), VolumeFileLoader.decodeString(""), Palette.coral, -1.0, 1.0);
        }
        if (fr.alwaysFalse()) {
            drawMarkers(g2D, fr, fr.valuesArray(), StringDecoder.decode(""), Palette.lightPurple, -1.0, 1.0);
        }
    }

    /**
     * Marks each frame with a preview value and flag 4 with a 10-pixel dot. The dot is filled in
     * the current color and ringed in a darker shade; its stroke width is not scaled.
     */
    private void drawDataDots(Graphics2D g2D, PhotoList list) {
        Color dataDotColor = g2D.getColor();
        Color dataDotColor2 = g2D.getColor().darker();
        Stroke dataStroke = g2D.getStroke();
        g2D.setStroke(new BasicStroke(2.5f, 1, 1));
        for (int i = 0; i < list.size(); i++) {
            PhotoAdjustments photoAdjustments = list.get(i);
            if (photoAdjustments != null) {
                Double rotation = photoAdjustments.getPreviewCurveValue();
                if (!(rotation == null || !photoAdjustments.hasFlag(4))) {
                    int x = (int) ((float) getWidth() * i / (list.size() - 1));
                    int y = getHeight() - (int) (getHeight() * rotation);
                    g2D.setColor(dataDotColor);
                    g2D.fillOval(x - 5, y - 5, 10, 10);
                    g2D.setColor(dataDotColor2);
                    g2D.drawOval(x - 5, y - 5, 10, 10);
                }
            }
        }
        g2D.setColor(dataDotColor);
        g2D.setStroke(dataStroke);
    }

    /**
     * Draws the smoothed series from the main window as a wide translucent band, but only when
     * some frame is flagged. The smoothed array must hold a value for each frame, and a null array
     * draws nothing.
     */
    private void drawSmoothedCurve(Graphics2D g2D, PhotoList list) {
        if (list != null && list.anyFlagged()) {
            Color storedColor = g2D.getColor();
            Stroke storedStroke = g2D.getStroke();
            g2D.setColor(new Color(50, 150, 200, 80));
            g2D.setStroke(new BasicStroke(UiScale.getInstance().scaleDamped(8.0f, 0.5f), 1, 1));
            LinkedList points = new LinkedList();
            LinkedList yPoints2 = new LinkedList();
            double[] smoothEcValues = this.app.mainWindow.getSmoothedValues(1.0d, 0.0d, 0.0d);
            if (smoothEcValues == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Each value v maps to (v + 1) / 2 of the height: -1 is the bottom, 0 half height,
                // 1 the top. With height 200, v = 0.5 gives y = 200 - 150 = 50.
                int x = (int) ((float) getWidth() * i / (list.size() - 1));
                // values in [-1, 1] are mapped to the middle half of the panel height
                int y = getHeight() - (int) (getHeight() * ((smoothEcValues[i] * 2.0 + 2.0) / 4.0));
                points.add(Integer.valueOf(x));
                yPoints2.add(Integer.valueOf(y));
            }
            g2D.drawPolyline(ListUtils.toIntArray(points), ListUtils.toIntArray(yPoints2), points.size());
            g2D.setColor(storedColor);
            g2D.setStroke(storedStroke);
        }
    }

    public void setDataVisible(boolean dataVisible2) {
        this.dataVisible = dataVisible2;
    }

    /**
     * Joins the current folder and the current frame's file name with the platform separator; no
     * frames gives null.
     */
    public String getCurrentFilePath() {
        if (this.frames != null && this.frames.size() > 0) {
            String filePath = this.frames.get(this.currentIndex).getFileName();
            filePath = this.app.getCurrentFolder() + File.separator + filePath;
            return filePath;
        }
        return null;
    }

    /**
     * Repaints the timeline panel on every paint, then draws the preview and, while a file is
     * hovered, the hover preview on top. The font is restored at the end.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        this.app.mainWindow.timelinePanel.invalidate();
        this.app.mainWindow.timelinePanel.repaint();
        Graphics2D graphics2D = (Graphics2D) g;
        if (graphics2D != null) {
            Font f = graphics2D.getFont();
            graphics2D.setFont(getFont().deriveFont(UiScale.getInstance().getSmallSize()));
            graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            File file = this.app.mainWindow.hoveredFile;
            boolean thumbnailReady = false;
            if (file != null) {
                // This repeats the show test of drawCurrentImage, so paintPreview draws only the
                // image when the hover preview will cover it.
                thumbnailReady = !this.app.mainWindow.isBusy() && this.app.mainWindow.thumbnailCache.get(file.getPath()) != null && this.app.mainWindow.thumbnailCache.get(file.getPath()).getWidth() > 1 && !file.getPath().equals(SolvaZoMain.getInstance().getCurrentFolder()) && System.currentTimeMillis() > 500 + this.app.mainWindow.hoverStartTime;
            }
            paintPreview(graphics2D, thumbnailReady);
            if (file != null) {
                drawCurrentImage(graphics2D);
            }
            graphics2D.setFont(f);
        }
    }

    static {
        panelHeight = 0;
        offsetX = 0;
        offsetY = 0;
        scaledWidth = 0;
        scaledHeight = 0;
        fallbackImage = null;
        logoHeightRatio = 1.0f;
        logoImage = null;
        locked = false;
        // Both strokes are built once when the class loads, from the UI scale at that moment; the
        // outline is 1.5 times the curve width.
        curveStroke = new BasicStroke(UiScale.getInstance().scaleDamped(2.5f, 0.5f), 1, 1);
        outlineStroke = new BasicStroke(curveStroke.getLineWidth() * 1.5f, 1, 1);
    }
}
