package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Motion blur level choice of the render dialog. */
public class BlurRadio15Listener implements ItemListener {
    public final RenderDialog owner;

    public BlurRadio15Listener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Forwards every state change, selection and deselection alike, to the dialog's shared
        // handler.
        this.owner.onItemStateChanged(e);
    }
}
