/*
 * Passes each action event to the photo edit panel's onResetClicked; the listener keeps nothing
 * but its panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetButtonListener implements ActionListener {
    public final PhotoEditPanel owner;

    public ResetButtonListener(PhotoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onResetClicked(e);
    }
}
