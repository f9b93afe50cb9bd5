package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Keeps the settings panel toggle in the same state as the source toggle.
 */
class ToggleSyncListener implements ActionListener {
	final MainWindow owner;

	ToggleSyncListener(final MainWindow owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		final JToggleButton a = (JToggleButton) e.getSource();
		final JToggleButton b = owner.getSettingsPanel().getConstantCheckBox();

		if (a.isSelected() != b.isSelected()) {
			b.setSelected(a.isSelected());
		}
	}
}
