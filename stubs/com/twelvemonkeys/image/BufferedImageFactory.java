package com.twelvemonkeys.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

// Stand-in for the outside library's BufferedImageFactory: turns an AWT image into a
// BufferedImage, and holds the string decoder that the project calls on it, which gives its
// argument back unchanged.
public class BufferedImageFactory {
    private final Image source;

    public BufferedImageFactory(Image source) {
        this.source = source;
    }

    public BufferedImage getBufferedImage() throws ImageConversionException {
        if (source instanceof BufferedImage) {
            return (BufferedImage) source;
        }
        // ImageIcon waits until the image is loaded
        Image loaded = new ImageIcon(source).getImage();
        int width = loaded.getWidth(null);
        int height = loaded.getHeight(null);
        if (width <= 0 || height <= 0) {
            throw new ImageConversionException("image could not be loaded");
        }
        // Always ARGB in this stub; the library keeps the source's own color model.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.drawImage(loaded, 0, 0, null);
        } finally {
            g.dispose();
        }
        return image;
    }

    public static String K(String s) {
        return s;
    }
}
