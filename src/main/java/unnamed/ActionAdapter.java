/*
 * Passes each action event, unchanged, to the target dialog's onSavePreset, so the dialog can act
 * as an ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionAdapter implements ActionListener {
    public final RenderDialog target;

    public ActionAdapter(final RenderDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        target.onSavePreset(e);
    }

}
