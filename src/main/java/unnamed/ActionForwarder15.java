/*
 * Forwards each action event it receives to its owning preferences panel's onIgnoredAction
 * handler, keeping no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder15 implements ActionListener {
    public final PreferencesPanel owner;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.onIgnoredAction(event);
    }

    public ActionForwarder15(PreferencesPanel owner) {
        this.owner = owner;
    }
}
