package unnamed;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

/**
 * An icon of the program's look, read from the program's resources and scaled to the given width. An icon whose
 * resource is missing or can't be read is a blank (transparent) square of that size.
 */
public class FontSpec extends ImageIcon {

    public FontSpec(String resource, int size) {
        super(load(resource, size));
    }

    private static BufferedImage load(String resource, int size) {
        // A null or empty name skips the lookup; names resolve relative to SolvaZoMain.
        URL url = resource == null || resource.isEmpty() ? null : SolvaZoMain.class.getResource(resource);
        BufferedImage image = url == null ? null : UiScale.getInstance().loadScaledImage(url, size, 1.0F);
        if (image == null) {
            // At least one pixel, because BufferedImage rejects sides of zero or less.
            int side = Math.max(1, UiScale.getInstance().scaleInt(size));
            image = new BufferedImage(side, side, BufferedImage.TYPE_INT_ARGB);
        }
        return image;
    }
}
