/*
 * Forwards each change event it receives, unchanged, to the onSmoothingChanged handler of the
 * settings panel it was built with.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SmoothingChangeListener implements ChangeListener {

    public final SettingsPanel target;

    @Override
	public void stateChanged(final ChangeEvent e) {
        target.onSmoothingChanged(e);
    }

    public SmoothingChangeListener(final SettingsPanel aTarget) { this.target = aTarget; }

}
