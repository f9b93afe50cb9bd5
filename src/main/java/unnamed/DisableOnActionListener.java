/*
 * Action listener that disables its PhotoEditPanel on every action event; it never enables the
 * panel again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DisableOnActionListener implements ActionListener {

    public final PhotoEditPanel owner;

    public DisableOnActionListener(final PhotoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.owner.setEnabled(false);
    }
}
