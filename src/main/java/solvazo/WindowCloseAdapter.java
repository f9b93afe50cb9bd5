/*
 * When the window starts closing, unselects the tool window toggle and hides the tool window, so
 * the toggle and the window stay in step.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {
    final MainWindow window;


    WindowCloseAdapter(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    @Override
    public void windowClosing(WindowEvent windowEvent) {
        this.window.toolWindowToggle.setSelected(false);
        this.window.hideToolWindow();
    }
}
