/*
 * Swing action whose only effect is to refresh the main window's view.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction2 extends AbstractAction {
    final MainWindow frame;

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.refreshView();
    }

    public RefreshAction2(MainWindow mainWindow) {
        frame = mainWindow;
    }
}
