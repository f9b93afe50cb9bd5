package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Reads the image of one frame of the renderer from its file, where the frame has none yet.
 */
public class FrameTask implements Runnable {
    public final FrameRenderer owner;
    public final List<Frame2> frames;
    public final int index;

    public FrameTask(FrameRenderer owner, List<Frame2> frames, int index) {
        this.owner = owner;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public void run() {
        // The index must be valid for the list, or get throws.
        Frame2 frame = frames.get(index);
        // Does nothing if an image is already set or there is no file to read.
        if (frame.getImage() != null || frame.getFile() == null) {
            return;
        }
        try {
            frame.setImage(new ThumbnailLoader().loadImage(frame.getFile()));
        } catch (IOException e) {
            solvazo.Logger.logError(e.getMessage(), e);
        }
    }
}
