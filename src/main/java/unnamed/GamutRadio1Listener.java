/*
 * Forwards each item state change it receives to the owning render dialog, which handles the gamut
 * choice in onItemStateChanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Gamut choice of the render dialog. */
public class GamutRadio1Listener implements ItemListener {
    public final RenderDialog owner;

    public GamutRadio1Listener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
