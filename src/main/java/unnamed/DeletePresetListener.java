/*
 * Hands the delete action of the render dialog to the dialog's onDeleteSelectedPresets, passing
 * the event on unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Deletes the selected render presets. */
public class DeletePresetListener implements ActionListener {
    public final RenderDialog owner;

    public DeletePresetListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDeleteSelectedPresets(e);
    }
}
