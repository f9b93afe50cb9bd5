/*
 * Swing action that takes the main window out of its busy state. The name given to the constructor
 * becomes the action's label.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StopAction extends AbstractAction {

    final MainWindow window;

    @Override
    public void actionPerformed(ActionEvent ae) {
        this.window.setBusy(false);
    }

    StopAction(MainWindow window, String name) {
        super(name);
        this.window = window;
    }
}
