/*
 * Background task that reapplies per-photo adjustments for the chosen table rows, clears their
 * derived values, and then refreshes the window. doInBackground picks the rows and walks them with
 * progress updates that honour cancellation. It re-runs applySettings only where the reference
 * points differ. The finally block calls endWork and setBusy(false) even when a row throws. Only
 * after that, and only if the selection has entries, is the view switched to mode 1 and redrawn.
 */
package solvazo;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.ReferencePoints;
import solvazo.settings.LRTSettings;

import unnamed.ActionBase;
import unnamed.DecodeException2;
import unnamed.MessageDialogs;
import unnamed.BrightnessValue;
import unnamed.MessageDecoder;

class ApplyMaskWorker extends ActionBase<String, Void> {
  final MainWindow owner;

  ApplyMaskWorker(MainWindow owner, String title, String abbrTitle, boolean cancellable) {
    super(title, abbrTitle, cancellable);
    this.owner = owner;
  }

  protected String doInBackground() {
    try {
      owner.setProgress(DecodeException2.decodeText(""), "",0, 0);
      // With at most one table row selected, the indices come from the model's
      // getSelectionIndices; with two or more, the table's selected rows are used directly.
      int[] sel;
      if (owner.table.getSelectedRowCount() <= 1)
        sel = ((PhotoTableModel) owner.table.getModel()).getSelectionIndices();
      else
        sel = owner.table.getSelectedRows();
      // Set when any photo was not up to date before processing; it decides whether the message
      // dialog is shown after the loop.
      boolean neededUpdate = false;

      owner.getPhotos().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);
      for (int i = 0; i < sel.length; i++) {
        // Cancellation is checked before each row, so rows already handled keep their changes and
        // the refresh steps after the loop still run.
        if (Thread.currentThread().isInterrupted() || isCancelled())
          break;
        owner.setProgress(MessageDecoder.decode(""), Messages.translate(DecodeException2.decodeText("")), i, sel.length);

        PhotoAdjustments settings = owner.getPhotos().get(sel[i]);
        ReferencePoints newSettings = new ReferencePoints(settings.getHistogramSettings().getX1(), settings.getHistogramSettings().getY1(), settings.getHistogramSettings().getX2(), settings.getHistogramSettings().getY1(), settings.hasRotation());

        if (!settings.isUpToDate(owner.getPhotos()))
          neededUpdate = true;

        // reapply the settings if the reference points differ
        if (!newSettings.sameAs(settings.getHistogramSettings()))
          settings.applySettings(owner.getPhotos());

        // After any reapply, the brightness, caption, tag, deflicker and clarity values of this
        // photo are set back to null and the deflicker value is reset.
        settings.setBrightness((BrightnessValue)null);
        settings.setCaptionValue((Double)null);
        settings.setTagValue(null);
        settings.setDeflickerTarget((Double)null);
        settings.setDeflickerValueBoxed((Double)null);
        settings.setClarityValue((Double)null);
        settings.resetDeflickerValue();

        ((PhotoTableModel)owner.table.getModel()).fireTableRowsUpdated(sel[i], sel[i]);
        owner.refreshProgress();
      }
      // Progress is reset to zero of zero once the loop finishes or breaks.
      owner.setProgress(MessageDecoder.decode(""), "", 0, 0);
      owner.setRows(owner.selection.filterByIndices(sel), false);
      owner.refreshTable();
      owner.clearPhotoFlags();
      if (neededUpdate)
        MessageDialogs.showMessage(owner, Messages.translate(DecodeException2.decodeText("")), Messages.translate(MessageDecoder.decode("")), 0);
    }
    catch (Throwable e)
    {
      Logger.error(DecodeException2.decodeText(""), e);
    }
    finally {
      owner.endWork();
      owner.setBusy(false);
    }

    // Runs after the finally block, so the view is updated even after a failure or cancellation,
    // provided the selection is not empty.
    if (owner.selection.size() > 0)
    {
      owner.selection.get(0).setStatus(4);
      owner.updateControls();
      owner.updateStatus();
      owner.setMaskEnabled(owner.maskBox.isSelected());
      owner.toolbar.clearButton.setEnabled(true);
      owner.resetViewMode();
      owner.setViewMode(1);

      owner.refreshAll();
    }

    return MessageDecoder.decode("");
  }
}
