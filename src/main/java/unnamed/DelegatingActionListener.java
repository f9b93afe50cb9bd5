/*
 * Swing action listener that hands every action event, unchanged, to the handleAction method of
 * the ActionHandler it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener implements ActionListener {
    public final ActionHandler target;

    public DelegatingActionListener(ActionHandler target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.handleAction(event);
    }
}
