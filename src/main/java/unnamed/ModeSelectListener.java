/*
 * Handles item changes of a ModePanel's mode checkbox. When the checkbox is selected, the panel's
 * controls and two other checkboxes are cleared and its label is set. Otherwise, a status text is
 * shown.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ModeSelectListener implements ItemListener {

	public final ModePanel window;
	public final solvazo.MainWindow app;
	
	public ModeSelectListener(ModePanel window, solvazo.MainWindow app) {
		this.window = window;
		this.app = app;
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		// Reads the checkbox's current state rather than the event's state change.
		if(window.modeBox.isSelected()) {
			window.resetControls();
			window.firstBox.setSelected(false);
			window.secondBox.setSelected(false);
			window.setLabel(StringCodec.decode((Object) ""));
			
			// If the photos have changes while a nonzero workflow is selected, the user gets a
			// message, and the workflow and its radio buttons are set back to selection 0.
			if(app.getPhotos().hasChanges() && app.getWorkflowSelection()!=0) {
				app.showMessage(solvazo.Messages.translate(TextCodec.decode("")), solvazo.Messages.translate(StringCodec.decode((Object) "")));
				app.setWorkflowSelection(0);			
				app.getPanel().getRadioMode().setSelected(true);
				app.getSidebar().getRadioSelect().setSelected(true);
			}	
			
		} else {
			window.setStatusText(TextCodec.decode(""));
		}
	}

}
