/*
 * Forwards every AWT action event, unchanged, to the single handler fixed at construction; the
 * listener keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate7 implements ActionListener {
    public final ActionHandler target;

    public ActionDelegate7(ActionHandler target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.handle(e);
    }
}
