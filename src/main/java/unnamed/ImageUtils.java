/*
 * Image helpers: turning a Swing Icon into an AWT Image, writing a BufferedImage through ImageIO
 * (optionally embedding an ICC profile by running ExifTool commands), and reading the width and
 * height of the first image in a file.
 */
package unnamed;

import com.twelvemonkeys.imageio.plugins.tiff.TIFFImageWriter;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import solvazo.Logger;

public class ImageUtils {

    /**
     * An ImageIcon hands back its own image. Any other icon is painted at the origin onto a new
     * image that is compatible with the default screen and sized to the icon. In headless mode the
     * screen lookup throws HeadlessException for such icons.
     */
    public static Image toImage(Icon icon) {
        if (icon instanceof ImageIcon) {
            return ((ImageIcon) icon).getImage();
        }
        int w = icon.getIconWidth();
        int h = icon.getIconHeight();
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice gd = ge.getDefaultScreenDevice();
        GraphicsConfiguration gc = gd.getDefaultConfiguration();
        BufferedImage image = gc.createCompatibleImage(w, h);
        Graphics2D g = image.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return image;
    }

    /**
     * The tiff flag picks the format name, and each ImageIO writer is tried in turn until one
     * writes without an IOException. Returns false when no writer exists for the format or the
     * file is absent afterwards. With a profile, ExifTool embeds it and its reply is checked by
     * prefix; without one, a warning is logged and true is returned.
     */
    public static boolean writeImage(BufferedImage image, boolean tiff, File profile, File file) throws IOException {
        Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName(tiff ? com.drew.metadata.jpeg.Prn.K("") : TextUtils2.xorReverse(""));
        if (!iter.hasNext()) {
            return false;
        }

        while (iter.hasNext()) {
            ImageWriter w = iter.next();

            // When tiff is set, TIFFImageWriter instances are skipped, so a different registered
            // TIFF writer must handle the image.
            if (tiff && w instanceof TIFFImageWriter) {
                continue;
            }

            Logger.logMessage("Writing composition with writer: " + w.getClass().getName());

            // Each attempt opens its own stream, and try-with-resources closes it whether the
            // write succeeds or fails.
            try (ImageOutputStream iterator = ImageIO.createImageOutputStream(file)) {
                ImageWriteParam params = w.getDefaultWriteParam();
                IIOMetadata metadata =
                        w.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), params);
                w.setOutput(iterator);
                w.write(null, new IIOImage(image, null, metadata), params);
                break;
            } catch (IOException ioException) {
                continue;
            } finally {
                // The writer is disposed after every attempt, including the successful one that
                // breaks the loop.
                w.dispose();
            }

        }

        if (!file.exists()) {
            return false;
        }

        if (profile != null) {
            Logger.logMessage(com.drew.metadata.jpeg.Prn.K(""));

            // ExifTool receives one argument per line, ending with -execute. -overwrite_original
            // changes the file in place without keeping a backup, and -icc_profile<= reads the
            // profile from the given path.
            String x = ExifToolRunner.getInstance().executeCommand("-overwrite_original\n" + "-icc_profile<=" + profile.getPath() + "\n" +
                    file.getPath() + "\n-execute\n");

            // CRLF pairs are replaced and the reply is trimmed before its prefix is compared.
            x = x.replace("\r\n", TextUtils2.xorReverse("")).trim();

            if (!x.startsWith(com.drew.metadata.jpeg.Prn.K(""))) {
                Logger.logWarning(x);
                return false;
            }

        } else {
            Logger.logWarning(TextUtils2.xorReverse(""));
        }

        return true;
    }

    /**
     * Uses the first reader ImageIO finds for the file and asks it for the size of image 0.
     * Returns null on an IOException or when no reader recognizes the data; errors are printed,
     * not thrown.
     */
    public static Dimension readDimension(File file) {
        ImageInputStream in = null;

        try {
            in = ImageIO.createImageInputStream(file);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
        ImageReader reader = null;

        if (readers.hasNext()) {
            reader = readers.next();
            // The reader is set to seek forward only and to ignore metadata, since only the
            // dimensions of image 0 are read.
            reader.setInput(in, true, true);

            try {
                int width = reader.getWidth(0);
                int height = reader.getHeight(0);
                in.close();

                return new Dimension(width, height);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            } finally {
                reader.dispose();
            }
        }

        // Reached only when no reader matched; the stream is still closed.
        try {
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
