/*
 * Imports one photo file in doInBackground. It creates a PhotoAdjustments from the file, appends
 * it to the main window's table model, reports progress against the size of the batch, and widens
 * the frame slider to cover the photo list.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoAdjustments;
import unnamed.ActionBase;
import unnamed.ImportText;
import unnamed.ProgressText;

class PhotoImportWorker extends ActionBase {
    final SolvaZoMain main;
    final File file;
    final File[] files;

    /**
     * Instantiates a new PhotoImportWorker.
     * @param title the title of the progress bar
     * @param message the message
     * @param indeterminate whether the progress bar is indeterminate
     */
    PhotoImportWorker(final SolvaZoMain pMain, final String title, final String message,
            final boolean indeterminate, final File pFile, final File pFiles[]) {
        super(title, message, indeterminate);
        main = pMain;
        file = pFile;
        files = pFiles;
    }

    @Override
    protected String doInBackground() {
            PhotoAdjustments photo = main.createPhoto(SolvaZoMain.mainWindow.getPhotos(), file, null);
            SolvaZoMain.mainWindow.getTableModel().addPhoto(photo);
            // The maximum passed is files.length - 1, so with 5 files in the batch it is 4.
            SolvaZoMain.mainWindow.setProgress(ImportText.get(""), Messages
                    .translate(ProgressText.get("")), SolvaZoMain.mainWindow.photoList
                    .size(), files.length - 1);
            // Slider positions are zero-based indexes into photoList, so 3 photos give a maximum
            // of 2.
            SolvaZoMain.mainWindow.getFrameSlider().setMaximum(
                    SolvaZoMain.mainWindow.photoList.size() - 1);
            setCompleted(true);
        return ImportText.get("");
    }
}
