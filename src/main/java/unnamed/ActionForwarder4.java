/*
 * Passes every action event it receives straight to the onAction method of the ActionPanel
 * supplied when it was built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder4
        implements ActionListener {

    public final ActionPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onAction(e);
    }

    public ActionForwarder4(ActionPanel target) {
        this.target = target;
    }
}
