/*
 * Toggles the tool window, first creating it when the field is null, and then hides it if it is
 * showing or shows it if it is not.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleWindowListener implements ActionListener {
    final MainWindow window;


    ToggleWindowListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (this.window.toolWindow == null) {
            this.window.createToolWindow();
        }
        if (this.window.toolWindow.isVisible()) {
            this.window.hideToolWindow();
        } else {
            this.window.showToolWindow();
        }
    }
}
