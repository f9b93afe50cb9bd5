/*
 * Reapplies the owner panel's controls to the photo when an item becomes selected; deselection
 * events are ignored.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ModeItemListener implements ItemListener {
    public final PhotoEditPanel owner;

    public ModeItemListener(PhotoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            owner.applyControlsToPhoto();
        }
    }
}
