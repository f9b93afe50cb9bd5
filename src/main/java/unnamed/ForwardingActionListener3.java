/*
 * Action listener that passes every action event to the target dialog's closeDialog, so a control
 * wired to it closes that dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener3 implements ActionListener {
    public final RenderDialog target;

    public ForwardingActionListener3(final RenderDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        target.closeDialog(e);
    }
}
