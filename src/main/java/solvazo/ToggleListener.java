package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener class for the toggle button.
 */
class ToggleListener implements ItemListener {
    /** The parent window. */
    final MainWindow owner;

    /**
     * Instantiates a new ToggleListener.
     * @param pOwner the parent window
     */
    ToggleListener(final MainWindow pOwner) {
        owner = pOwner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void itemStateChanged(final ItemEvent evt) {
        owner.toggleState.setSelected(evt.getStateChange() == ItemEvent.SELECTED);
        owner.updateControls();
    }
}
