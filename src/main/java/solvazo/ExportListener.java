package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ExportText;
import unnamed.ExportTreeUI;
import unnamed.PackedText;

/**
 * Action listener that starts the export, or shows a message when it is not allowed.
 */
class ExportListener implements ActionListener {
    /** The parent window to this action listener. */
    final MainWindow owner;

    /**
     * Instantiates a new ExportListener.
     * @param pOwner the parent window to this action listener
     */
    ExportListener(final MainWindow pOwner) {
        owner = pOwner;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        if (SolvaZoMain.licenseHolder.isActivated() && SolvaZoMain.licenseHolder.isActivated()) {
            owner.deflickerProcessor.processWithDefaults(ExportText.get(""), ((ExportTreeUI) owner.exportTree.getUI()).getSelectedFile(), false, false,
                    false);
            return;
        }
        owner.showMessage(Messages.translate(new PackedText(new long[]{}).toString()), (String) null, true);
    }
}
