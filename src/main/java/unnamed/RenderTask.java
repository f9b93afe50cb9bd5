/*
 * Runnable that gives a RenderDialog its preview image and then enables its preview slider.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RenderTask implements Runnable {

    @Override
    public void run() {
        this.target.setPreviewImage(this.image);
        this.target.previewSlider.setEnabled(true);
    }

    public RenderTask(final RenderDialog target, final BufferedImage image) {
        this.target = target;
        this.image = image;
    }

    public final RenderDialog target;

    public final BufferedImage image;


}
