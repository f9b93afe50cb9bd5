/*
 * Runnable that resets the frame of its ReloadTask2 owner: it clears the photo list, zeroes
 * progress, selects row 0, turns auto-refresh off and hides the overlay before updating the
 * controls.
 */
package solvazo;

class ResetViewTask implements Runnable {
  final ReloadTask2 owner;

  ResetViewTask(ReloadTask2 owner) {
    this.owner = owner;
  }

  public void run() {
    owner.frame.photoList.clear();
    owner.frame.progressBar.setValue(0);
    owner.frame.table.getSelectionModel().setSelectionInterval(0, 0);
    owner.frame.refreshView();

    owner.frame.autoRefreshBox.setSelected(false);
    owner.frame.overlayPanel.setVisible(false);
    owner.frame.overlayPanel.repaint();
    owner.frame.updateControls();
  }
}
