package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Hands one blended frame to the image saver, to be written under its own name into the output
 * folder.
 */
public class FrameWriter implements Runnable {
    public final FrameRenderer owner;
    public final Frame2 frame;
    public final ImageSaver saver;
    public final File folder;

    public FrameWriter(FrameRenderer owner, Frame2 frame, ImageSaver saver, File folder) {
        this.owner = owner;
        this.frame = frame;
        this.saver = saver;
        this.folder = folder;
    }

    @Override
    public void run() {
        try {
            // The output takes the frame's file name, so frames with equal names share one path in
            // the folder.
            saver.saveImage(frame.getImage(), new File(folder, frame.getFile().getName()));
        } catch (IOException e) {
            // Failures are logged, not rethrown, so this run simply ends.
            solvazo.Logger.logError(e.getMessage(), e);
        }
    }
}
