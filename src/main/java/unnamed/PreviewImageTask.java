/*
 * Runnable that sets an image as a RenderDialog's preview and then releases the dialog's shared
 * static task queue.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class PreviewImageTask implements Runnable {
    public final BufferedImage image;
    public final RenderDialog target;

    public PreviewImageTask(RenderDialog target, BufferedImage image) {
        this.target = target;
        this.image = image;
    }

    @Override
    public void run() {
        target.setPreviewImage(image);
        RenderDialog.taskQueue.release();
    }
}
