package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

// Opens the section of the toggle while it is selected and closes it again
public class SecondToggleListener implements ItemListener {
    public final SettingsPanel2 panel;
    public final MainWindow owner;

    public SecondToggleListener(SettingsPanel2 panel, MainWindow owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Any state change other than SELECTED closes the section, so the section follows the
        // toggle in both directions.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            panel.showSection(StringDecoderE.decode(""));
        } else {
            panel.hideSection(StringDecoderE.decode(""));
        }
    }
}
