package unnamed;

import java.awt.image.BufferedImage;

/**
 * The image that filtered pixels are written into.
 */
public final class FilterContext {
    /**
     * The caller's image itself, not a copy.
     */
    public final BufferedImage destination;

    public FilterContext(BufferedImage destination) {
        this.destination = destination;
    }
}
