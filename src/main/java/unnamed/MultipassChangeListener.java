/*
 * Passes each change event it receives straight to onMultipassChanged of the settings panel given
 * at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MultipassChangeListener implements ChangeListener {

    public final SettingsPanel target;

    @Override
	public void stateChanged(final ChangeEvent e) {
        target.onMultipassChanged(e);
    }

    public MultipassChangeListener(final SettingsPanel aTarget) { this.target = aTarget; }

}
