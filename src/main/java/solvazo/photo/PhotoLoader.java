package solvazo.photo;

/**
 * How the photos of a list are loaded: the thumbnail mode is -1 for none, 0 for small thumbnails and 1 for
 * full-size ones; with layer mode 1 the photos keep their layers.
 */
public class PhotoLoader {
    private int thumbnailMode = 0;
    private int layerMode = 0;

    public void setThumbnailMode(int mode) {
        this.thumbnailMode = mode;
    }

    public void setLayerMode(int mode) {
        this.layerMode = mode;
    }

    // the size a thumbnail is read at, 0 when no thumbnails are read
    int thumbnailWidth(int width) {
        // Example: with width 500, mode 1 reads at 750, mode 0 at 500, and any negative mode gives
        // 0.
        return thumbnailMode < 0 ? 0 : (thumbnailMode == 1 ? Math.max(width, 750) : width);
    }

    boolean keepsLayers() {
        return layerMode == 1;
    }
}
