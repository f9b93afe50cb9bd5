/*
 * Swing action with the given label that calls reset(true) on the main window each time it fires,
 * ignoring the event details.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {
    final MainWindow window;


    ResetAction(MainWindow mainWindow, String str) {
        super(str);
        this.window = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.window.reset(true);
    }
}
