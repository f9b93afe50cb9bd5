/*
 * Passes each item event unchanged to the render dialog's onItemStateChanged and keeps no state of
 * its own.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Frame rate choice of the render dialog. */
public class FrameRateComboListener implements ItemListener {
    public final RenderDialog owner;

    public FrameRateComboListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
