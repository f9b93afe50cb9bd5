/*
 * Action listener that forwards each event to the saveAndClose method of the dialog passed to its
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SaveAndCloseListener implements ActionListener {

    public final RenderDialog target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.saveAndClose(e);
    }

    public SaveAndCloseListener(RenderDialog renderDialog) {
        target = renderDialog;
    }
}
