/*
 * Recomputes which table columns are enabled. The status column depends on whether it holds data,
 * column 11 on whether a values array exists, and column 4 is always turned off. The column cache
 * is then cleared. Each dynamic column is enabled from the photo list's checked and empty flags,
 * and the header is repainted.
 */
package solvazo;

import solvazo.photo.PhotoAdjustments;

import unnamed.HideableColumnModel;

class RefreshColumnsTask implements Runnable {
  final MainWindow owner;

  RefreshColumnsTask(MainWindow owner) {
    this.owner = owner;
  }

  public void run() {
    owner.setColumnEnabled(PhotoAdjustments.statusColumn + PhotoTableModel.dynamicColumnOffset, (owner.getPhotos().size() > 0) && (!owner.getPhotos().isColumnEmpty(PhotoAdjustments.statusColumn)));
    owner.setColumnEnabled(11, (owner.getPhotos().size() > 0) && (owner.getPhotos().valuesArray() != null));
    owner.setColumnEnabled(4, false);
    owner.clearColumnCache();
    // Walks model columns from dynamicColumnOffset + extraColumnCount upward; each maps to
    // photo-list column i minus dynamicColumnOffset.
    for (int i = PhotoTableModel.dynamicColumnOffset + PhotoTableModel.extraColumnCount; i < ((HideableColumnModel)owner.getTable().getColumnModel()).getColumnCount(false); i++) {
      boolean isSelectedPhoto = owner.getPhotos().isColumnChecked(i - PhotoTableModel.dynamicColumnOffset);
      boolean isMissing = owner.getPhotos().isColumnEmpty(i - PhotoTableModel.dynamicColumnOffset);
      boolean isEnabled = owner.selectionFilterEnabled;
      boolean isCurrent = i == PhotoTableModel.dynamicColumnOffset + owner.getSelectedColumn();
      // The selected column stays enabled, an empty column is disabled, and otherwise a checked
      // column is disabled only while the selection filter is on.
      if (isCurrent)
        owner.setColumnEnabled(i, true);
      else if (isMissing)
        owner.setColumnEnabled(i, false);
      else
        owner.setColumnEnabled(i, (!isSelectedPhoto) || (!isEnabled));
    }
    owner.table.getTableHeader().repaint();
  }
}
