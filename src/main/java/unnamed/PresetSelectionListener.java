package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Choosing a preset in the preset table of the render dialog applies it to the dialog. */
public class PresetSelectionListener implements ListSelectionListener {
    public final RenderDialog owner;

    public PresetSelectionListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Skips the events of a selection still changing, so the preset is applied once.
        if (e.getValueIsAdjusting()) {
            return;
        }
        int row = this.owner.presetTable.getSelectedRow();
        // With no selection (-1) or a row past the model, nothing is applied, but the buttons are
        // still updated.
        if (row >= 0 && row < this.owner.presetModel.getRowCount()) {
            this.owner.applyPreset(this.owner.presetModel.getPreset(row));
        }
        this.owner.updateButtonStates();
    }
}
