/*
 * Hides the given SettingsDialog on any action event; setVisible(false) does not dispose it, so
 * the same dialog can be shown again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DialogCloseListener2 implements ActionListener
{
    public final SettingsDialog dialog;

    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.dialog.setVisible(false);
    }

    public DialogCloseListener2(final SettingsDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
