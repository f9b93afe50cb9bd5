/*
 * Hands each action event, unchanged, to the owning panel's onApplyClicked method and does nothing
 * else itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PasteButtonListener implements ActionListener {
    public final PhotoEditPanel owner;

    public PasteButtonListener(PhotoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onApplyClicked(e);
    }
}
