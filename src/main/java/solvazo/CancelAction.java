/*
 * Swing action with a given label that, when fired, only takes the main window out of the busy
 * state.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction {
  final MainWindow owner;

  CancelAction(MainWindow owner, String name) {
    super(name);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    this.owner.setBusy(false);
  }
}
