/*
 * Flips the side panel's visibility and sets the button icon to match: the collapse icon while the
 * panel is shown, the expand icon while it is hidden.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ToggleButtonListener implements ActionListener {
    final JButton button;
    final MainWindow window;


    ToggleButtonListener(MainWindow mainWindow, JButton jButton) {
        this.window = mainWindow;
        this.button = jButton;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.window.getSidePanel().setVisible(!this.window.getSidePanel().isVisible());
        // Visibility is read again after the toggle, so the icon reflects the new state.
        this.button.setIcon(this.window.getSidePanel().isVisible() ? this.window.icons.collapseIcon : this.window.icons.expandIcon);
    }
}
