/*
 * Action listener that clears both the first and second selectable controls of its OptionsPanel
 * whenever it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DeselectListener implements ActionListener {
	public DeselectListener(OptionsPanel optionsPanel) {
		panel = optionsPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.second.setSelected(false);
		panel.first.setSelected(false);
	}

	public final OptionsPanel panel;
}
