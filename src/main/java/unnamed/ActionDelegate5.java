/*
 * Forwards every Swing action event it receives to the onThirdOption method of the
 * ValuePromptPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate5 implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        target.onThirdOption(e);
    }

    public ActionDelegate5(ValuePromptPanel target) {
        this.target = target;
    }

    public final ValuePromptPanel target;
}
