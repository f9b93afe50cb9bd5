/*
 * Swing action with the given label that calls refresh(true) on the main window each time it is
 * triggered, ignoring the event details.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction extends AbstractAction {
    final MainWindow window;


    RefreshAction(MainWindow mainWindow, String str) {
        super(str);
        this.window = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.window.refresh(true);
    }
}
