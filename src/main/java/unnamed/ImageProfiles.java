package unnamed;

import java.awt.color.ICC_Profile;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the embedded color profile of an image file.
 */
public class ImageProfiles {

    // the native JPEG metadata keeps the embedded profile in this node
    private static final String ICC_NODE = "app2ICC";

    /**
     * The embedded color profile of the image.
     *
     * @return the profile, or null if the image has none
     * @throws IOException if the file can't be read
     * @throws CodecException if no image reader takes the file
     */
    public static ICC_Profile readProfile(File file) throws IOException, CodecException {
        ImageInputStream input = ImageIO.createImageInputStream(file);
        // No stream is created when no provider takes the file; that is reported as an
        // IOException.
        if (input == null) {
            throw new IOException(file.getPath());
        }
        try {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            if (!readers.hasNext()) {
                throw new CodecException(file.getPath());
            }
            ImageReader reader = readers.next();
            try {
                // The metadata must not be ignored, since the profile is read from it.
                reader.setInput(input, true, false);
                // Only the first image's metadata is searched.
                IIOMetadata metadata = reader.getImageMetadata(0);
                // Without a native format there is no tree to search, so the image counts as
                // having no profile.
                if (metadata == null || metadata.getNativeMetadataFormatName() == null) {
                    return null;
                }
                Node root = metadata.getAsTree(metadata.getNativeMetadataFormatName());
                return findProfile(root);
            } finally {
                // The reader is disposed before the stream is closed.
                reader.dispose();
            }
        } finally {
            input.close();
        }
    }

    /**
     * The embedded color profile of the image, or null if it has none or can't be read.
     */
    public static ICC_Profile readIccProfile(File file) {
        try {
            return readProfile(file);
        } catch (IOException | CodecException | RuntimeException e) {
            return null;
        }
    }

    private static ICC_Profile findProfile(Node node) {
        // The search is depth-first and the first profile found wins.
        if (node instanceof IIOMetadataNode && ICC_NODE.equals(node.getNodeName())) {
            Object profile = ((IIOMetadataNode) node).getUserObject();
            // A node of that name without a profile object still has its children searched.
            if (profile instanceof ICC_Profile) {
                return (ICC_Profile) profile;
            }
        }
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            ICC_Profile profile = findProfile(children.item(i));
            if (profile != null) {
                return profile;
            }
        }
        return null;
    }
}
