/*
 * Panel that paints ExifToolRunner's current image stretched to the frame's full size, and paints
 * nothing while no current image is set.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

public class ImageCanvas extends JPanel {

    public final PreviewWindowUpdater model;


    @Override
    public void paint(Graphics g) {
        if (ExifToolRunner.currentImage != null) g.drawImage(ExifToolRunner.currentImage, 0, 0, ExifToolRunner.frame.getSize().width, ExifToolRunner.frame.getSize().height, this);
    }

    public ImageCanvas(PreviewWindowUpdater model) {
        super();
        this.model = model;

    }
}
