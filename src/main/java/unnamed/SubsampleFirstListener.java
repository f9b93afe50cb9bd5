/*
 * Hands each item change of its choice to the render dialog's item handler, the same one the other
 * subsampling listeners call.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Chroma subsampling choice of the render dialog. */
public class SubsampleFirstListener implements ItemListener {
    public final RenderDialog owner;

    public SubsampleFirstListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
