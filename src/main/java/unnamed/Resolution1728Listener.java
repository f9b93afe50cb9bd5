/*
 * Passes each selection change of the resolution choice unchanged to the render dialog's
 * onItemStateChanged, the handler the other resolution listeners share.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Output resolution choice of the render dialog. */
public class Resolution1728Listener implements ItemListener {
    public final RenderDialog owner;

    public Resolution1728Listener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
