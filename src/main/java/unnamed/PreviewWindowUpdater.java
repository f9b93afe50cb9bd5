package unnamed;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Shows the last image read through ExifTool in the preview window, making the window the
 * first time. Runs on the event thread.
 */
public class PreviewWindowUpdater implements Runnable {

    @Override
    public void run() {
        // Nothing to show until an image has been read.
        if (ExifToolRunner.currentImage == null) {
            return;
        }
        // The frame and canvas are made once; later runs only show and repaint them.
        if (ExifToolRunner.frame == null) {
            ExifToolRunner.frame = new JFrame();
            ExifToolRunner.previewPanel = new ImageCanvas(this);
            ExifToolRunner.frame.getContentPane().add(ExifToolRunner.previewPanel, BorderLayout.CENTER);
            // The window takes the size of the first image only.
            ExifToolRunner.frame.setSize(ExifToolRunner.currentImage.getWidth(), ExifToolRunner.currentImage.getHeight());
        }
        ExifToolRunner.frame.setVisible(true);
        ExifToolRunner.previewPanel.repaint();
    }
}
