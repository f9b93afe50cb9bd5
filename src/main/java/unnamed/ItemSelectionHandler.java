/*
 * Handles a toolbar toggle. On selection, it marks the panel ready first. If the panel has fewer
 * than 10 items, it shows a message dialog and stops. Otherwise it resets the frame's options,
 * deselects both options and shows a warning. On deselection it shows a status text.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemSelectionHandler implements ItemListener {

	/**
	* Invoked when an item has been selected or deselected.
	*
	* @param e the event to be processed
	*/
	@Override
	public void itemStateChanged(final ItemEvent e) {
		// The event's item must be a ToolbarToggle, or the cast throws.
		if (((ToolbarToggle)e.getItem()).isSelected()) {
			if (!this.panel3.isReady())
			{
				this.panel3.setReady(true);
			}

			if (this.panel3.getItems().size() < 10)
			{
				MessageDialogs.showMessage(this.panel3,
																	solvazo.Messages.translate(de.schlichtherle.license.cON
																																	.K("")),
																	solvazo.Messages.translate(MessageDecoder
																																 .decode("")),
																	1);
				// Returning here leaves the frame's options as they were.
				return;
			}
			this.frame2.resetOptions();
			this.frame2.primaryOption.setSelected(false);
			this.frame2.secondaryOption.setSelected(false);
			this.frame2.showWarning(de.schlichtherle.license.cON.K(""));
		}
		else {
			this.frame2.showStatus(MessageDecoder.decode(""));
		}
	}

	public ItemSelectionHandler(MainWindow frame, solvazo.MainWindow panel) {
		this.frame2 = frame;
		this.panel3 = panel;

	}

	public final MainWindow frame2;
	public final solvazo.MainWindow panel3;

}
