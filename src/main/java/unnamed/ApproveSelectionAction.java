/*
 * Swing action that first updates the selection held by the given ExportTreeUI and then calls
 * approveSelection on that UI's chooser. It starts disabled, so it cannot fire until something
 * enables it.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ApproveSelectionAction extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		model.updateSelection();
		model.chooser.approveSelection();
	}

	public ApproveSelectionAction(ExportTreeUI exportTreeUI) {
		model = exportTreeUI;
		setEnabled(false);
	}

	public final ExportTreeUI model;
}
