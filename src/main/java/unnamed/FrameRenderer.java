/*
 * Runs frame work on thread pools. runInParallel hands each frame index to a FrameTask on a fixed
 * pool sized by SolvaZoMain.getMaxThreadCount. blendFrames draws each frame's predecessor onto it,
 * then queues a FrameWriter that saves it through a shared ImageSaver. Both wait in awaitShutdown
 * before returning.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;

public class FrameRenderer {
    ThumbnailLoader frameStore = new ThumbnailLoader();

    private void runInParallel(CopyOnWriteArrayList<Frame2> frames){
        ExecutorService executor = Executors.newFixedThreadPool(SolvaZoMain.getMaxThreadCount());
        for (int i = 0; i < frames.size(); i++){
            final int j = i;
            Runnable blendOperation = new FrameTask(this, frames, j);
            executor.execute(blendOperation);
        }
        awaitShutdown(executor);
    }

    /**
     * The previous argument lets batches chain: the frame returned by one call can be passed in as
     * the first predecessor of the next. With an empty list, previous is returned unchanged.
     */
    private Frame2 blendFrames(CopyOnWriteArrayList<Frame2> frames, Frame2 previous, File file, int opacity){
        ExecutorService executor = Executors.newCachedThreadPool();
        ImageSaver imageSaver = new ImageSaver(this);
        for (int i = 0; i < frames.size(); i++){
            Frame2 current = frames.get(i);
            if (previous != null) {
                Graphics2D g = current.getImage().createGraphics();
                // Opacity is clamped to 1..95 percent, so 120 becomes 95 and the predecessor is
                // drawn at alpha 0.95.
                if (opacity < 1)
                    opacity = 1;
                if (opacity > 95)
                    opacity = 95;
                g.setComposite(AlphaComposite.SrcOver.derive(opacity / 100.0f));
                g.drawImage(previous.getImage(), 0, 0, null);
            }
            // Clean up previous frame
            if (previous != null){
                previous.getImage().getGraphics().dispose();
            }
            previous = current;

            // Store current frame
            final Frame2 finalImage = current;
            final Runnable writeImageTask = new FrameWriter(this, finalImage, imageSaver, file);

            executor.execute(writeImageTask);
        }

        awaitShutdown(executor);
        // The saver is shut down only after the executor running the write tasks has terminated.
        imageSaver.shutdown();

        return previous;
    }

    private void awaitShutdown(ExecutorService executor) {
        executor.shutdown();
        try {
            executor.awaitTermination(1, TimeUnit.MINUTES);
        } catch (InterruptedException e1) {
            executor.shutdownNow();
        }
        // Polls every 500 ms until all tasks have ended, so the call can block beyond the
        // one-minute wait. Interrupts trigger shutdownNow but are not rethrown.
        while (!executor.isTerminated()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                executor.shutdownNow();
            }
        }
    }
}
