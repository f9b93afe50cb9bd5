/*
 * Passes every item event of the speed choice, selection and deselection alike, to the render
 * dialog's shared onItemStateChanged handler.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Speed choice of the render dialog. */
public class SpeedComboListener implements ItemListener {
    public final RenderDialog owner;

    public SpeedComboListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
