/*
 * Passes change events from a tabbed pane on to the owner window's onTabSelected; events from any
 * other kind of source are ignored.
 */
package solvazo;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
    public void stateChanged(ChangeEvent event) {
        if (event.getSource() instanceof JTabbedPane) {
            JTabbedPane tabbedPane = (JTabbedPane) event.getSource();
            this.owner.onTabSelected(tabbedPane);
        }
    }

    TabChangeListener(MainWindow owner) {
        this.owner = owner;
    }

    final MainWindow owner;
}
