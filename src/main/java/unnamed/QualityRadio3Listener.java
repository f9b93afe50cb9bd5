/*
 * Forwards each item change of this quality radio button to the owning render dialog's
 * onItemStateChanged, adding no handling itself.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Output quality choice of the render dialog. */
public class QualityRadio3Listener implements ItemListener {
    public final RenderDialog owner;

    public QualityRadio3Listener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
