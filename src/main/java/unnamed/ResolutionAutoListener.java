/*
 * Passes each selection change of the automatic resolution choice unchanged to the render dialog's
 * onItemStateChanged, the handler other resolution listeners share.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Output resolution choice of the render dialog. */
public class ResolutionAutoListener implements ItemListener {
    public final RenderDialog owner;

    public ResolutionAutoListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
