/*
 * Action listener that refreshes the chooser held by its ExportTreeUI panel each time an action
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefreshListener implements ActionListener {

    public final ExportTreeUI panel;

    public RefreshListener(ExportTreeUI panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.chooser.refresh();
    }
}
