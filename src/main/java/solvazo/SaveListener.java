/*
 * Named Swing action that asks the application core to save the project.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SaveListener extends AbstractAction {
    final MainWindow frame;

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.main.saveProject();
    }

    SaveListener(MainWindow mainWindow, String name) {
        super(name);
        frame = mainWindow;
    }
}
