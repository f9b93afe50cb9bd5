/*
 * Counts the luminance of every pixel of a frame's preview image, or its thumbnail when there is
 * no preview, into 256 bins. It then paints the bins as translucent bars scaled so that the
 * fullest bin fills the panel's height.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

/**
 * The luminance histogram of the selected frame's preview.
 */
public class HistogramPanel extends JPanel {
    private final int[] bins = new int[256];
    private int maxCount = 0;
    private PhotoAdjustments photo = null;

    public HistogramPanel() {
        setOpaque(false);
    }

    // the histogram of the given frame
    public void updateForPhoto(PhotoList photos, PhotoAdjustments photo) {
        this.photo = photo;
        compute();
        repaint();
    }

    // the histogram of the current frame again; the callback is told when it is done
    public void update(PhotoList photos, SelectionCallback callback, boolean force) {
        // A maxCount of 0 means nothing has been counted yet, or the last image was missing.
        // Unless forced, existing counts are reused.
        if (force || maxCount == 0) {
            compute();
        }
        repaint();
        if (callback != null) {
            callback.selectionUpdated(photos);
        }
    }

    private void compute() {
        java.util.Arrays.fill(bins, 0);
        maxCount = 0;
        BufferedImage image = null;
        if (photo != null) {
            image = photo.getPreviewImage() != null ? photo.getPreviewImage() : photo.getThumbnail();
        }
        if (image == null) {
            return;
        }
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                // Weighted sum of red, green and blue. The weights add up to 1, so full white
                // gives 255.
                int lum = (int) Math.round(0.299 * ((p >> 16) & 0xFF) + 0.587 * ((p >> 8) & 0xFF) + 0.114 * (p & 0xFF));
                bins[Math.min(255, lum)]++;
            }
        }
        for (int count : bins) {
            maxCount = Math.max(maxCount, count);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // With no counts there is nothing to scale by, and dividing by maxCount below would fail.
        if (maxCount == 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        g.setColor(new Color(180, 180, 180, 160));
        for (int i = 0; i < 256; i++) {
            // Spreads the 256 bins across the width. For example, a width of 512 gives each bar 2
            // pixels, and narrower panels still draw at least 1 pixel.
            int x0 = i * w / 256;
            int x1 = (i + 1) * w / 256;
            // The long cast keeps count times height from overflowing an int. The fullest bin gets
            // the full height h.
            int bar = (int) ((long) bins[i] * h / maxCount);
            g.fillRect(x0, h - bar, Math.max(1, x1 - x0), bar);
        }
    }
}
