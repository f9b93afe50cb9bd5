/*
 * Cancels the deflicker task of the target panel's timelapse when the action fires, but only if a
 * task exists and has not finished.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelAction implements ActionListener {

    public final SettingsPanel target;

    @Override
	public void actionPerformed(final ActionEvent e) {
        // stops the deflicker run in progress
        if (target.timelapse.deflickerTask != null && !target.timelapse.deflickerTask.isDone())
            target.timelapse.deflickerTask.cancel(true);
    }

    public CancelAction(final SettingsPanel aTarget) { this.target = aTarget; }

}
