/*
 * Each theme painter is drawn onto a fresh, fully transparent ARGB image, and single pixels are
 * then checked: the colour where the painter should fill, and zero alpha where its shape should
 * leave a gap. Colours are compared by RGB only, with the alpha byte masked off.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

import org.junit.jupiter.api.Test;

import unnamed.ColoredBorder;
import unnamed.TintPainter;
import unnamed.TonedColor;

class PaintersTest {

    /**
     * The painted object passed to the painter is null, so these painters must work from width and
     * height alone; disposing the graphics flushes the drawing before the pixels are read.
     */
    private static BufferedImage paint(Painter painter, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        painter.paint(g, null, w, h);
        g.dispose();
        return img;
    }

    /**
     * Masking with 0xFFFFFF drops the alpha byte, so an opaque (70, 130, 175) read as 0xFF4682AF
     * compares as 0x4682AF, the same value the expected colours are masked to.
     */
    private static int rgb(BufferedImage img, int x, int y) {
        return img.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    void eachPainterPaintsItsPart() {
        BufferedImage bg = paint(new BackgroundPainter(), 10, 10);
        assertEquals(new Color(70, 130, 175).getRGB() & 0xFFFFFF, rgb(bg, 5, 5));
        // The corner pixel keeps the image's starting alpha of 0, so the background's shape
        // doesn't reach it.
        assertEquals(0, bg.getRGB(0, 0) >>> 24);

        BufferedImage frame = paint(new BorderPainter2(), 10, 10);
        // The edge pixel (40, 40, 40) and the inner pixel (60, 60, 60) differ, which shows the
        // frame is drawn over the fill.
        assertEquals(new Color(40, 40, 40).getRGB() & 0xFFFFFF, rgb(frame, 0, 0));
        assertEquals(new Color(60, 60, 60).getRGB() & 0xFFFFFF, rgb(frame, 5, 5));

        BufferedImage outline = paint(new RectOutlinePainter(), 20, 20);
        // The outline draws only the rim, so the centre of a 20 by 20 image stays transparent.
        assertEquals(0, outline.getRGB(10, 10) >>> 24);

        BufferedImage rounded = paint(new RoundedFillPainter(), 20, 20);
        assertEquals(Color.DARK_GRAY.getRGB() & 0xFFFFFF, rgb(rounded, 10, 10));
    }

    @Test
    void colourPaintersFillWithTheirColourAndADarkerEdge() {
        // A tint has no separate edge, so the corner pixel and the far pixel both hold the same
        // colour.
        BufferedImage tint = paint(new TintPainter(new Color(60, 70, 80)), 6, 6);
        assertEquals(new Color(60, 70, 80).getRGB() & 0xFFFFFF, rgb(tint, 0, 0));
        assertEquals(new Color(60, 70, 80).getRGB() & 0xFFFFFF, rgb(tint, 5, 5));

        BufferedImage border = paint(new ColoredBorder(new Color(50, 50, 50)), 6, 6);
        // With a fill of 50, the corner pixel reads 30, the darker edge, while the middle pixel at
        // (3, 3) keeps the fill colour.
        assertEquals(new Color(30, 30, 30).getRGB() & 0xFFFFFF, rgb(border, 0, 0));
        assertEquals(new Color(50, 50, 50).getRGB() & 0xFFFFFF, rgb(border, 3, 3));

        // Here the darker edge is checked on the top row, at (5, 0), against the untouched fill of
        // 90 at (3, 3).
        BufferedImage toned = paint(new TonedColor(new Color(90, 90, 90)), 6, 6);
        assertEquals(new Color(30, 30, 30).getRGB() & 0xFFFFFF, rgb(toned, 5, 0));
        assertEquals(new Color(90, 90, 90).getRGB() & 0xFFFFFF, rgb(toned, 3, 3));
    }

    // the theme's bar, frame and arrow painters; the deflicker markers (TrianglePainter, TriangleArrowPainter)
    // take their colour from SolvaZoMain, whose static set-up stops at a hidden bundle name (SolvaZoMain.java:130)
    @Test
    void barsFramesAndArrowsPaintTheirShapes() {
        BufferedImage bar = paint(new BarPainter(), 20, 10);
        assertEquals(new Color(20, 20, 20).getRGB() & 0xFFFFFF, rgb(bar, 10, 5));
        // On a bar 10 high, the pixel at y = 2 is transparent, so the bar fills less than the full
        // height.
        assertEquals(0, bar.getRGB(10, 2) >>> 24);

        BufferedImage track = paint(new RoundRectPainter(), 20, 10);
        assertEquals(new Color(60, 60, 60).getRGB() & 0xFFFFFF, rgb(track, 10, 5));
        // The pixels near the left end and on the top row stay transparent, which fits a rounded,
        // inset track.
        assertEquals(0, track.getRGB(1, 5) >>> 24);
        assertEquals(0, track.getRGB(10, 0) >>> 24);

        BufferedImage frame = paint(new BorderPainter(), 20, 20);
        assertEquals(Color.DARK_GRAY.getRGB() & 0xFFFFFF, rgb(frame, 10, 10));
        // At (1, 10) the lighter rim colour of 120 is drawn, while the centre holds the dark grey
        // fill.
        assertEquals(new Color(120, 120, 120).getRGB() & 0xFFFFFF, rgb(frame, 1, 10));

        BufferedImage thumb = paint(new RoundRectPainter2(), 20, 20);
        assertEquals(new Color(40, 100, 145).getRGB() & 0xFFFFFF, rgb(thumb, 10, 10));

        // Pixels at x = 4, 10 and 15 across a width of 20 hit three different greys, one for each
        // part of the split.
        BufferedImage split = paint(new PairedPainter(), 20, 10);
        assertEquals(new Color(50, 50, 50).getRGB() & 0xFFFFFF, rgb(split, 4, 5));
        assertEquals(new Color(30, 30, 30).getRGB() & 0xFFFFFF, rgb(split, 10, 5));
        assertEquals(new Color(70, 70, 70).getRGB() & 0xFFFFFF, rgb(split, 15, 5));

        BufferedImage arrow = paint(new TrianglePainter2(), 20, 20);
        // The pixel near the lower left corner is painted but the one higher up at (2, 5) is not,
        // so the triangle's fill lies toward the bottom.
        assertEquals(new Color(120, 120, 120).getRGB() & 0xFFFFFF, rgb(arrow, 2, 18));
        assertEquals(0, arrow.getRGB(2, 5) >>> 24);
    }
}
