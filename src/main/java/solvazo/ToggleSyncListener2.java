/*
 * Mirrors the state of the clicked toggle button onto the window's sync toggle, so the two
 * controls show the same state.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener2 implements ActionListener {
    final MainWindow owner;

    ToggleSyncListener2(MainWindow aThis) {
        this.owner = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JToggleButton src = (JToggleButton) e.getSource();
        JToggleButton target = owner.getSyncToggle();
        // The state is copied only when it differs, so the target is left untouched when the two
        // already agree.
        if (src.isSelected() != target.isSelected()) {
            target.setSelected(src.isSelected());
        }

    }
}
