package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

/**
 * Enables the linked control of the parent window while the toggle button is selected.
 */
class SelectionListener implements ItemListener {
    /** The parent window. */
    final MainWindow owner;

    /**
     * Instantiates a new SelectionListener.
     * @param pOwner the parent window
     */
    SelectionListener(final MainWindow pOwner) {
        owner = pOwner;
    }
    
    @Override
    public void itemStateChanged(final ItemEvent evt) {
        if (owner.linkedControl != null) {
            owner.linkedControl.setEnabled(((JToggleButton) evt.getItem()).isSelected());
        }
    }
}
