/*
 * Button handler that takes the visibility of the panel's option control as the open or closed
 * state of the section it toggles.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.MainWindow;

// Opens the deflicker section, or closes it when it is open
public class UvActionListener implements ActionListener {
    public final SettingsPanel2 panel;
    public final MainWindow owner;

    public UvActionListener(SettingsPanel2 panel, MainWindow owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Visibility is read afresh on each click, so the panel, not this listener, holds the
        // state.
        if (panel.getUvOption().isVisible()) {
            panel.hideSection(StringDecoderE.decode(""));
        } else {
            panel.showSection(StringDecoderE.decode(""));
        }
    }
}
