/*
 * Copies the clicked toggle button's selection onto the main toolbar's play toggle. It writes only
 * when the two differ, so the play control follows the button the user pressed.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener3 implements ActionListener {

    final MainWindow window;

    @Override
    public void actionPerformed(ActionEvent ae) {
        JToggleButton mb = (JToggleButton) ae.getSource();
        JToggleButton sb = this.window.getToolBar().getPlayToggle();
        if (mb.isSelected() != sb.isSelected()) {
            sb.setSelected(mb.isSelected());
        }

    }

    ToggleSyncListener3(MainWindow window) {
        this.window = window;
    }
}
