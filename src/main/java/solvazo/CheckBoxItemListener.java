/*
 * Shows the preview overlay while the check box is selected, hides it otherwise, and then
 * refreshes the main window.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxItemListener implements ItemListener {
    final MainWindow window;


    CheckBoxItemListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        // A state change of 1 is ItemEvent.SELECTED. Any other value, such as DESELECTED, hides
        // the overlay.
        this.window.previewPanel.setOverlayVisible(itemEvent.getStateChange() == 1);
        this.window.refreshView();
    }
}
