package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ExportTreeUI;
import unnamed.PackedText;
import unnamed.ProcessingStrings;

/**
 * Processes the folder selected in the export tree, or shows a message
 * when processing is not possible.
 */
class ExportButtonListener implements ActionListener {
	final MainWindow owner;

	ExportButtonListener(final MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(final ActionEvent arg0) {
		if (SolvaZoMain.licenseHolder.isActivated() && SolvaZoMain.licenseHolder.isActivated()) {
			owner.deflickerProcessor
			    .processWithDefaults(ProcessingStrings.unscramble((Object) ""),
						 ((ExportTreeUI) owner.exportTree.getUI()).getSelectedFile(), true,
						 true, false);
		} else {
			owner.showMessage(Messages.translate(new PackedText(new long[]{}).toString()), (String) null, true);
		}
	}
}
