package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Typing a video path in the import dialog. */
public class VideoPathKeyListener extends KeyAdapter {
    public final ImportDialog owner;

    public VideoPathKeyListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Runs on every key release, including keys that change no text, such as the arrows.
        this.owner.onVideoPathChanged(e);
    }
}
