package unnamed;

import java.awt.Dimension;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Node;

/**
 * Reads the size of image files and writes images with an embedded color profile.
 */
public class ImageFiles {

    private static final String JPEG_FORMAT = "javax_imageio_jpeg_image_1.0";

    /**
     * The size of the image in the file, read from its header.
     *
     * @return the size, or null if no reader takes the file
     */
    public static Dimension readDimensions(File file) {
        try (ImageInputStream input = ImageIO.createImageInputStream(file)) {
            if (input == null) {
                return null;
            }
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            while (readers.hasNext()) {
                ImageReader reader = readers.next();
                try {
                    reader.setInput(input, true, true);
                    return new Dimension(reader.getWidth(0), reader.getHeight(0));
                } catch (IOException e) {
                    input.seek(0);
                } finally {
                    reader.dispose();
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Writes the image in the format of the file's extension (a DNG as TIFF); a JPEG gets the
     * color profile of profileFile when there is one.
     *
     * @return true if a writer took the image
     */
    public static boolean writeImage(BufferedImage image, boolean dng, File profileFile, File file) throws IOException {
        String format = dng ? "tif" : FileUtils.getExtension(file).toLowerCase().replace(".", "");
        Iterator<ImageWriter> writers = ImageIO.getImageWritersBySuffix(format);
        if (!writers.hasNext()) {
            return false;
        }
        ImageWriter writer = writers.next();
        if (file.exists()) {
            file.delete();
        }
        try (ImageOutputStream output = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(output);
            IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), writer.getDefaultWriteParam());
            if (profileFile != null && profileFile.exists() && metadata != null
                    && JPEG_FORMAT.equals(metadata.getNativeMetadataFormatName())) {
                embedProfile(metadata, ICC_Profile.getInstance(profileFile.getPath()));
            }
            writer.write(null, new IIOImage(image, null, metadata), writer.getDefaultWriteParam());
        } finally {
            writer.dispose();
        }
        return file.exists();
    }

    // adds the profile to the JFIF marker of native JPEG metadata
    private static void embedProfile(IIOMetadata metadata, ICC_Profile profile) throws IOException {
        IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(JPEG_FORMAT);
        Node jfif = root.getElementsByTagName("app0JFIF").item(0);
        if (jfif == null) {
            return;
        }
        IIOMetadataNode icc = new IIOMetadataNode("app2ICC");
        icc.setUserObject(profile);
        jfif.appendChild(icc);
        metadata.setFromTree(JPEG_FORMAT, root);
    }
}
