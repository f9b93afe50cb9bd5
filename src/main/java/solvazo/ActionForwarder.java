/*
 * Forwards a button or menu action to the owning window, which opens a fixed URL produced by
 * StringDecoder.decode.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.StringDecoder;

class ActionForwarder implements ActionListener {
  final MainWindow owner;

  public void actionPerformed(ActionEvent e) {
    owner.openUrl(StringDecoder.decode(""));
  }

  ActionForwarder(MainWindow owner)
  {
    this.owner = owner;
  }
}
