/*
 * Checks or unchecks the header checkboxes of a contiguous run of adjustment columns to follow an
 * item toggle.
 */
package solvazo;

import com.twelvemonkeys.lang.DateUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.photo.DngConverter;
import solvazo.photo.PhotoAdjustments;

import unnamed.CheckBoxCellRenderer;

class HeaderHighlightListener implements ItemListener {
  final MainWindow owner;

  @Override
  public void itemStateChanged(ItemEvent itemEvent) {
    // Both bounds are column indexes looked up by name and are inclusive; each is shifted by
    // dynamicColumnOffset to reach the table column.
    int first = PhotoAdjustments.columnIndexOf(DngConverter.decode(""));
    int last = PhotoAdjustments.columnIndexOf(DateUtil.K(""));

    for (int column = first; column <= last; column++) {
      CheckBoxCellRenderer renderer = (CheckBoxCellRenderer) this.owner.getTableColumn(PhotoTableModel.dynamicColumnOffset + column).getHeaderRenderer();

      // ItemEvent.DESELECTED is 2, so any other change checks the headers; each header renderer
      // must be a CheckBoxCellRenderer.
      if (itemEvent.getStateChange() != 2)
        renderer.check();
      else
        renderer.uncheck();
    }
  }

  HeaderHighlightListener(MainWindow owner) {
    this.owner = owner;
  }
}
