/*
 * Keeps the deflicker toolbar's constant check box in step with a replica toggle button. When the
 * replica is clicked, its selection is copied onto the main check box, and only when the two
 * differ.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class AltToggleListener implements ActionListener {

    final MainWindow window;

    AltToggleListener(MainWindow window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        JToggleButton replicaButton = (JToggleButton) ae.getSource();
        JToggleButton mainButton = this.window.toolbarPanel.getDeflickerToolbar().getConstantCheckBox();
        if (replicaButton.isSelected() != mainButton.isSelected()) {
            mainButton.setSelected(replicaButton.isSelected());
        }

    }
}
