/*
 * Passes each action event unchanged to the owning PhotoEditPanel's onMarkClicked; the owner is
 * fixed when constructed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder7 implements ActionListener {
    public final PhotoEditPanel owner;

    public ActionForwarder7(PhotoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onMarkClicked(e);
    }
}
