/*
 * Rebuilds cropped 750 by 500 thumbnails for the selected photos as a background action, marking
 * table columns 2 and 3 of each row as updated along the way. Afterwards it selects the first
 * frame and clears the progress and loading state.
 */
package solvazo;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

import unnamed.ActionBase;
import unnamed.MessageDecoder;
import unnamed.TextDecoderB;

class ThumbnailWorker extends ActionBase<String, Void> {
    final MainWindow window;


    ThumbnailWorker(MainWindow mainWindow, String title, String message, boolean cancelable) {
        super(title, message, cancelable);
        this.window = mainWindow;
    }

    @Override
    protected String doInBackground() {
        int[] selectedRows;


        // When one row or none is highlighted, the work falls back to the indices tracked by the
        // table model.
        if (this.window.table.getSelectedRowCount() <= 1) {
            selectedRows = ((PhotoTableModel) this.window.table.getModel()).getSelectionIndices();
        } else {
            selectedRows = this.window.table.getSelectedRows();
        }

        // selectedRows[i] matches selected.get(i) only if filterByIndices keeps the given order
        // and returns one photo per index.
        PhotoList selected = this.window.getPhotos().filterByIndices(selectedRows);
        for (int i = 0; i < selected.size(); i++) {
            PhotoAdjustments image = selected.get(i);
            image.loadThumbnail(this.window.getPhotos(), 750, 500, true);

            this.window.refreshView();
            this.window.tableModel.fireTableCellUpdated(selectedRows[i], 3);
            this.window.tableModel.fireTableCellUpdated(selectedRows[i], 2);
            // Progress is reported after each photo is loaded, so position i counts the photos
            // finished before this one.
            this.window.setProgress(TextDecoderB.decode(""), Messages.translate(MessageDecoder.decode("")), i, selected.size());
        }


        this.window.selectFrame(0);
        this.window.setProgress(TextDecoderB.decode(""), "", 0, 0);
        this.window.setLoading(false);

        return MessageDecoder.decode("");
    }
}
