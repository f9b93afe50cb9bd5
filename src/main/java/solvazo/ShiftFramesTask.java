/*
 * Recalculates one adjustment column, or the whole six-column group it belongs to, for the photos
 * in the list as a background action. The table column index becomes an adjustment index by
 * subtracting the dynamic column offset. After each adjustment index is finished, a repaint task
 * is posted to the event thread. A ProcessingException stops the work and shows an info message,
 * and progress is cleared in either case.
 */
package solvazo;

import javax.swing.SwingUtilities;

import solvazo.photo.PhotoAdjustments;

import unnamed.ActionBase;
import unnamed.Label;
import unnamed.ProcessingException;

class ShiftFramesTask extends ActionBase<String, Void> {
    final boolean skipExisting;
    final int baseIndex;
    final MainWindow window;


    ShiftFramesTask(MainWindow mainWindow, String title, String message, boolean cancelable, int i, boolean skipExisting) {
        super(title, message, cancelable);
        this.window = mainWindow;
        this.baseIndex = i;
        this.skipExisting = skipExisting;

    }

    @Override
    public String doInBackground() {
        // Example: with an offset of 4 and a baseIndex of 9, the adjustment index is 5, and only
        // index 5 is processed unless it falls inside the group.
        int startIndex = this.baseIndex - PhotoTableModel.dynamicColumnOffset;
        int endIndex = startIndex;

        // a column inside the grouped range recalculates the whole group
        if (startIndex >= PhotoAdjustments.rangeStart && startIndex <= PhotoAdjustments.rangeStart + 5) {
            // The group spans rangeStart through rangeStart + 5 inclusive, which is six indices.
            startIndex = PhotoAdjustments.rangeStart;
            endIndex = PhotoAdjustments.rangeStart + 5;
        }


        try {
            for (int j = startIndex; j <= endIndex; j++) {

                for (int i = 0; i < this.window.photoList.size(); i++) {


                    // The progress total is size - 1, so the last photo reports a position equal
                    // to the total.
                    this.window.setProgress(Label.decode(""), Messages.translate(com.drew.metadata.jpeg.Prn.K("")), i, this.window.photoList.size() - 1);


                    // With skipExisting set, locked photos keep their current values. Without it,
                    // every photo is recalculated.
                    if (this.skipExisting) {
                        if (!window.photoList.get(i).isLocked()) {
                            window.photoList.get(i).recalculate(j);
                        }
                    } else {
                        window.photoList.get(i).recalculate(j);
                    }
                }


                int tmp = j;
                // Table repaints are posted to the event thread rather than run on this background
                // thread, with one post per adjustment index.
                SwingUtilities.invokeLater(new RowRepaintTask(this, tmp));
            }
        } catch (ProcessingException ex) {
            Logger.warn("" + ex.getMessage());
            this.window.showInfo(Messages.translate(Label.decode("")), Messages.translate(com.drew.metadata.jpeg.Prn.K("")));

        }
        this.window.setProgress(Label.decode(""), "", 0, 0);
        this.window.refreshView();
        this.window.stopProgress();

        return null;
    }
}
