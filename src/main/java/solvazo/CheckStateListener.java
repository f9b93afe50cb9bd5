/*
 * Passes checkbox item changes on to the main window as a boolean.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckStateListener implements ItemListener {
  final MainWindow owner;

  CheckStateListener(MainWindow owner) {
    this.owner = owner;
  }

  @Override
  public void itemStateChanged(ItemEvent itemEvent) {
    // ItemEvent.SELECTED is 1, so the window gets true on select and false on deselect.
    this.owner.updateCheckState(itemEvent.getStateChange() == 1);
  }
}
