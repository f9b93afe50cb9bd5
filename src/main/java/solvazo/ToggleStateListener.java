/*
 * Sets the grid flag from an item toggle, then refreshes the state and the layout.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleStateListener implements ItemListener {
  final MainWindow owner;

  @Override
  public void itemStateChanged(ItemEvent itemEvent) {
    // DESELECTED is 2, so any other change turns the grid on.
    this.owner.showGrid = itemEvent.getStateChange() != 2;
    this.owner.refreshState();
    this.owner.updateLayout();
  }

  ToggleStateListener(MainWindow owner) {
    this.owner = owner;
  }
}
