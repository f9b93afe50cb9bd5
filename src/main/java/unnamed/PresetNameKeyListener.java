package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Typing in the preset name field of the render dialog updates its preset buttons. */
public class PresetNameKeyListener extends KeyAdapter {
    public final RenderDialog owner;

    public PresetNameKeyListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Only key releases are passed on; presses and typed events do nothing.
        this.owner.onPresetNameKey(e);
    }
}
