/*
 * Starts or stops playback from the render toggle. With the toggle on and the window idle, it
 * records and disables the render button and picks rows from the selection, or else from the
 * checked rows. It then works out a start and end row and submits a playback task to the worker
 * pool. With the toggle off, it cancels playback.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.PropertyKeys;
import unnamed.WorkerPool;

class RenderActionListener implements ActionListener {
  final MainWindow owner;

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    int modifiers = actionEvent.getModifiers();

    if (this.owner.renderToggle.isSelected()) {
      // A busy window ignores the click and leaves the toggle and the button as they are.
      if (this.owner.isBusy()) {
        return;
      }

      // The button's previous enabled state is stored on the window before the button is disabled.
      this.owner.wasEnabled = this.owner.getRenderButton().isEnabled();

      if (this.owner.wasEnabled) {
        this.owner.getRenderButton().setEnabled(false);
      }

      int[] rows = this.owner.table.getSelectedRows();

      // A lone selected row does not count as a range, so with 0 or 1 selected rows the checked
      // rows are used.
      if (rows.length < 2) {
        rows = this.owner.getTableModel().getCheckedRows();
      }

      int[] chosenRows = rows;
      // ActionEvent modifiers use the old-style masks, so the matching shortcut mask is needed here.
      boolean fromCurrentFrame = ((modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 || (modifiers & 1) != 0)
          && rows.length == this.owner.getTable().getRowCount();
      // Shift (mask 1) or the shortcut key, with every row chosen, starts at the slider's frame;
      // otherwise the start is the first chosen row, or 0 when none are chosen.
      int startRow = fromCurrentFrame ? this.owner.frameSlider.getValue() : chosenRows.length > 0 ? chosenRows[0] : 0;
      // The end is the table's last row unless more than one row is chosen: rows {2,5,7} run from
      // 2 to 7, while a single checked row 3 runs from 3 to the end.
      int lastRow = this.owner.table.getModel().getRowCount() - 1;

      if (chosenRows.length > 1) {
        lastRow = chosenRows[chosenRows.length - 1];
      }

      int endRow = lastRow;
      // This reads the real table selection, not chosenRows, which may have come from the checked
      // rows.
      boolean multiSelection = this.owner.table.getSelectedRowCount() > 1;
      int currentFrame = this.owner.frameSlider.getValue();
      this.owner.playbackTask = new PlaybackTask(this, PropertyKeys.decode((Object) ""), null, true, startRow, endRow, fromCurrentFrame, chosenRows, multiSelection, currentFrame);
      WorkerPool.getInstance().submit(this.owner.playbackTask);
    } else {
      this.owner.cancelPlayback();
    }
  }

  public RenderActionListener(MainWindow owner) {
    this.owner = owner;
  }
}
