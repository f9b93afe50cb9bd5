/*
 * Resets the mask on each selected photo as a background action, then refreshes their table rows,
 * restores the main window's controls and asks whether to save. The selection comes from the table
 * or from the table model, and the photos are read by those row indices through the shared
 * MainWindow, which also owns progress, the photo list and the buttons. The finally block clears
 * progress and marks the window ready even when a photo throws. Saving happens only when the
 * dialog returns the first option.
 */
package solvazo;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.ReferencePoints;
import solvazo.settings.LRTSettings;

import unnamed.ActionBase;
import unnamed.ErrorMessages;
import unnamed.MessageDialogs;
import unnamed.StringDecoder;

class ApplyMaskTask extends ActionBase<String, Void> {
    final MainWindow window;

    @Override
    protected String doInBackground() {
        int[] selectedRows;
        try {

            this.window.setProgress(StringDecoder.decode(""), "", 0, 0);

            // When more than one row is highlighted, those rows are used. Otherwise the indices
            // tracked by the table model are used instead.
            if (this.window.table.getSelectedRowCount() > 1) {
                selectedRows = this.window.table.getSelectedRows();
            } else {
                selectedRows = this.window.tableModel.getSelectionIndices();
            }

            this.window.toolbar.getToggleButton().setSelected(false);

            this.window.photoList.setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);

            for (int i = 0; i < selectedRows.length; i++) {
                this.window.setProgress(ErrorMessages.decode(""), Messages.translate(StringDecoder.decode("")), i, selectedRows.length);
                PhotoAdjustments photo = this.window.photoList.get(selectedRows[i]);
                // Snapshot of start, value, end, value and the locked flag, taken before the reset
                // so the comparison below can tell whether the reset changed anything.
                ReferencePoints ref = new ReferencePoints(photo.getMaskState().getStart(), photo.getMaskState().getValue(), photo.getMaskState().getEnd(), photo.getMaskState().getValue(), photo.isLocked());
                photo.resetMask(this.window.getPhotos(), false);
                photo.setMaskName((String) null);
                photo.updateMask();

                // only mark the photo as modified when its mask state actually changed
                if (!ref.sameAs(photo.getMaskState())) photo.markModified(this.window.getPhotos());

                ((PhotoTableModel) this.window.table.getModel()).fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
            }

        } catch (Throwable ex) {
            // Any throwable ends the loop, so photos after the failing one are left untouched. The
            // finally block still clears progress and marks the window ready.
            Logger.error(StringDecoder.decode(""), ex);

        } finally {
            this.window.setProgress(ErrorMessages.decode(""), "", 0, 0);
            this.window.stopProgress();
            this.window.setReady(true);
        }

        this.window.refreshView();
        // The photo list's history is emptied once the batch has ended and the view has been
        // refreshed.
        this.window.photoList.getHistory().clear();

        this.window.updateStatus();
        this.window.setBusy(false);

        // Every control button is re-enabled except cancel, which is disabled because the batch is
        // no longer running.
        this.window.controls.cancelButton.setEnabled(false);
        this.window.reloadButton.setEnabled(true);
        this.window.controls.startButton.setEnabled(true);
        this.window.controls.applyButton.setEnabled(true);
        this.window.controls.previewButton.setEnabled(true);
        this.window.controls.exportButton.setEnabled(true);
        this.window.settingsButton.setEnabled(true);
        this.window.workflowButton.setEnabled(true);

        int choice = -1;
        // Two buttons are offered. Index 0, the first button, saves the photos and refreshes the
        // view, and any other result skips saving.
        choice = MessageDialogs.showOptionDialog(this.window, Messages.translate(ErrorMessages.decode("")), Messages.translate(StringDecoder.decode("")), 0, 3, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));

        if (choice == 0) {
            this.window.savePhotos(this.window.photoList);
            this.window.refreshView();
            return StringDecoder.decode("");
        }

        return ErrorMessages.decode("");
    }

    ApplyMaskTask(MainWindow mainWindow, String title, String message, boolean cancelable) {
        super(title, message, cancelable);
        this.window = mainWindow;

    }
}
