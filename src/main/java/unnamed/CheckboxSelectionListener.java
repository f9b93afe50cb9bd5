/*
 * Handles item events by reading the exclusive checkbox's current state rather than the event.
 * When that box is selected, the panel's selection is cleared, the owner's option is disabled,
 * both alternative checkboxes are unchecked and a status is set. Otherwise only the info text is
 * set.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class CheckboxSelectionListener implements ItemListener {
    public final MainWindow panel;
    public final solvazo.MainController owner;

    public CheckboxSelectionListener(MainWindow panel, solvazo.MainController owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {

        if (panel.exclusiveCheckBox.isSelected()) {
            panel.clearSelection();

            owner.setOptionEnabled(false);
            panel.firstAlternativeCheckBox.setSelected(false);
            panel.secondAlternativeCheckBox.setSelected(false);
            panel.setStatus(Validate.K((Object) ""));
        } else {

            panel.setInfo(StringDecoder3.decode(""));
        }
    }
}
