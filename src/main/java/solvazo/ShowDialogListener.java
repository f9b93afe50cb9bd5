/*
 * Opens a dialog from the main window on each action, passing it a value from RangedValue.lookup.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.RangedValue;

class ShowDialogListener implements ActionListener {

    final MainWindow frame;

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showDialog(RangedValue.lookup(""));
    }

    ShowDialogListener(MainWindow mainWindow) {
        frame = mainWindow;
    }

}
