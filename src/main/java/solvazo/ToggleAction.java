/*
 * Named Swing action that calls setExpanded(false) on the main window.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction extends AbstractAction {
    final MainWindow frame;

    ToggleAction(MainWindow main, String name) {
        super(name);
        frame = main;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.setExpanded(false);
    }
}
