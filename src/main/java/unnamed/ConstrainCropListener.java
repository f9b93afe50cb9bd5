/*
 * Passes every item state change straight to the owning RenderDialog's onItemStateChanged, which
 * decides what it does.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Switches the crop constraint of the render dialog. */
public class ConstrainCropListener implements ItemListener {
    public final RenderDialog owner;

    public ConstrainCropListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
