/*
 * Handles the window closing event by calling shutdown on the main object held by its MainWindow
 * owner.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
    final MainWindow owner;


    WindowCloseListener(MainWindow owner) {
        this.owner = owner;
    }


    @Override
    public void windowClosing(final WindowEvent e) {
        owner.main.shutdown();
    }
}
