/*
 * Resets the owner panel's checkboxes: when the owner's resetAll flag is set it locks the panel,
 * makes it editable and selects the default box; in every case it clears the flag and extra boxes
 * if they are selected.
 */
package solvazo;

class ResetCheckboxesTask implements Runnable {
    public void run() {
        if (this.owner.resetAll) {
            this.owner.panel.setLocked(true);
            this.owner.panel.setEditable(true);
            this.owner.panel.getCheckBoxes().getDefaultBox().setSelected(true);
        }
        if (this.owner.panel.getCheckBoxes().getFlagBox().isSelected()) {
            this.owner.panel.getCheckBoxes().getFlagBox().setSelected(false);
        }
        if (this.owner.panel.getCheckBoxes().getExtraBox().isSelected()) {
            this.owner.panel.getCheckBoxes().getExtraBox().setSelected(false);
        }
    }

    ResetCheckboxesTask(PanelResetAction owner) {
        this.owner = owner;
    }

    final PanelResetAction owner;
}
