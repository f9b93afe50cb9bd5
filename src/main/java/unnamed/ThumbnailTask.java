package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;

import solvazo.Logger;

/**
 * Loads the thumbnail of a frame for the render dialog: puts it into the dialog's cache, shows it
 * as preview and takes the size of the frame as the source size of the render.
 */
public class ThumbnailTask extends BackgroundTask<BufferedImage, Void> {
    public final RenderDialog owner;
    public final File file;
    public final String cacheKey;

    public ThumbnailTask(RenderDialog owner, String name, String progressText, boolean cancellable, File file, String cacheKey) {
        super(name, progressText, cancellable);
        this.owner = owner;
        this.file = file;
        this.cacheKey = cacheKey;
    }

    @Override
    protected BufferedImage doInBackground() {
        SwingUtilities.invokeLater(new WaitCursorTask2(owner));
        BufferedImage image = null;
        try {
            ThumbnailLoader loader = new ThumbnailLoader();
            image = loader.loadScaledImage(file, owner.canvasWidth, owner.canvasHeight, true);
            if (loader.getImageSize() != null) {
                owner.sourceDimension = loader.getImageSize();
            }
        } catch (IOException e) {
            Logger.warn(e.getMessage());
        }
        if (image != null && !isCancelled()) {
            ImageFrame entry = owner.thumbnailCache.get(cacheKey);
            if (entry != null) {
                entry.setImage(image);
            }
            SwingUtilities.invokeLater(new PreviewImageTask(owner, image));
        }
        setFinished(true);
        return image;
    }

    @Override
    protected void done() {
        SwingUtilities.invokeLater(new DefaultCursorSetter(owner));
        owner.refreshPreview();
    }
}
