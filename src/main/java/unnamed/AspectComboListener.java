package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Aspect ratio choice of the render dialog: refreshes the preview. */
public class AspectComboListener implements ItemListener {
    public final RenderDialog owner;

    public AspectComboListener(RenderDialog owner) {
        this.owner = owner;
    }

    /**
     * A combo box fires this for the deselected item and again for the selected one, so the owner
     * sees both.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onAnyItemChanged(e);
    }
}
