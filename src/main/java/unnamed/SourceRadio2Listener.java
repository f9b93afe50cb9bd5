/*
 * Hands each item event, whether selected or deselected, unchanged to the render dialog's shared
 * onItemStateChanged handler.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Encoder choice of the render dialog. */
public class SourceRadio2Listener implements ItemListener {
    public final RenderDialog owner;

    public SourceRadio2Listener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
