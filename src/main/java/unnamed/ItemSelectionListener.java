/*
 * Reacts to a ToolbarToggle being selected or deselected. On selection it marks the MainWindow
 * ready, then either shows an information dialog and stops, when fewer than ten items exist, or
 * shows a section of the SettingsPanel2. On deselection it hides a section.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

import solvazo.MainWindow;
import solvazo.Messages;

public class ItemSelectionListener implements ItemListener {
    public final SettingsPanel2 panel;
    public final MainWindow session;

    public ItemSelectionListener(SettingsPanel2 panel, MainWindow session) {

        this.panel = panel;
        this. session = session;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // Detect selection vs deselection
        if (((ToolbarToggle) event.getItem()).isSelected()) {
            if (!session.isBusy()) {
                session.setBusy(false);
            }

            if (!session.isReady()) {
                session.setReady(true);
            }

            // Validate minimum item count
            if (session.getItems().size() < 10) {
                MessageDialogs.showMessage(session,
                        Messages.translate(Texts.text("")),
                        Messages.translate(Captions.text("")),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            panel.showSection(Texts.text(""));
        } else {
            panel.hideSection(Captions.text(""));
        }
    }
}
