/*
 * Button handler that asks the owning panel's main window to undo, then refreshes the panel's
 * buttons to match the new state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UndoButtonListener implements ActionListener {
    public final PhotoEditPanel owner;

    public UndoButtonListener(PhotoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.mainWindow.undo();
        owner.updateButtonStates();
    }
}
