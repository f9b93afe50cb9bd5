package unnamed;

import java.awt.color.ColorSpace;

/**
 * The colour space an image is to be worked on in.
 */
public final class ImageColorSpace {

    private final ColorSpace colorSpace;

    public ImageColorSpace(final ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    public ColorSpace getColorSpace() {
        // The same instance the object was made with.
        return colorSpace;
    }
}
