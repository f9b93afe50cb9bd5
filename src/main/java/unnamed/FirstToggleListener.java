package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

// Opens the section of the toggle while it is selected and closes it again
public class FirstToggleListener implements ItemListener {
    public final SettingsPanel2 panel;
    public final MainWindow owner;

    public FirstToggleListener(SettingsPanel2 panel, MainWindow owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Selected opens the section. Any other state change closes it. Both name it by the same
        // string.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            panel.showSection(PixelWriter.decodeString(""));
        } else {
            panel.hideSection(PixelWriter.decodeString(""));
        }
    }
}
