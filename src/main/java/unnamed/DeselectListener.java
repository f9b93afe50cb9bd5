package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DeselectListener implements ActionListener {
	public DeselectListener(OptionsPanel optionsPanel) {
		panel = optionsPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.secondToggle.setSelected(false);
		panel.firstToggle.setSelected(false);
	}

	public final OptionsPanel panel;
}
