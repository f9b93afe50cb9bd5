package unnamed;

import java.awt.image.BufferedImage;

/**
 * A thumbnail in the cache of the render dialog, with the modification time of its file.
 */
public class CachedImage {
    public final RenderDialog owner;
    private BufferedImage image;
    public long timestamp = 0;

    public CachedImage(RenderDialog owner, BufferedImage image) {
        this.owner = owner;
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
