package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the settings panel slider at the same value as the source slider.
 */
class SliderSyncListener implements ChangeListener {
	final MainWindow owner;

	@Override
	public void stateChanged(final ChangeEvent e) {
		final JSlider a = (JSlider) e.getSource();
		final JSlider b = owner.getSettingsPanel().getSlider();

		if (a.getValue() != b.getValue()) {
			b.setValue(a.getValue());
		}
	}

	SliderSyncListener(final MainWindow owner) {
		super();

		this.owner = owner;
	}
}
