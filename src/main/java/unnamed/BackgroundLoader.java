package unnamed;

import javax.swing.SwingUtilities;

/**
 * Computes the node's photo count off the event thread and schedules a repaint afterwards.
 */
public class BackgroundLoader extends Thread {
    public final ExportTreeNode node;

    public BackgroundLoader(final ExportTreeNode node) {
        this.node = node;
    }

    @Override
    public void run() {
        node.loading = true;

        node.cachedPhotoCount = node.countPhotos();
        if (node.cachedPhotoCount > 0){
            node.loadStats();
        }

        node.loading = false;
        SwingUtilities.invokeLater(new RepaintTask(this));
    }

}
