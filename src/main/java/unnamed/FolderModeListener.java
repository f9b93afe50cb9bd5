package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Switches the render dialog between project and folder mode. */
public class FolderModeListener implements ItemListener {
    public final RenderDialog owner;

    public FolderModeListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Only forwards the event; all handling is left to the dialog.
        this.owner.onModeChanged(e);
    }
}
