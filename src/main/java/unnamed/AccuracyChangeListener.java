/*
 * Forwards each change event unchanged to the SettingsPanel's onAccuracyChanged, keeping no state
 * besides that target.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AccuracyChangeListener implements ChangeListener {

    public final SettingsPanel target;

    @Override
	public void stateChanged(final ChangeEvent e) {
        target.onAccuracyChanged(e);
    }

    public AccuracyChangeListener(final SettingsPanel aTarget) { this.target = aTarget; }

}
