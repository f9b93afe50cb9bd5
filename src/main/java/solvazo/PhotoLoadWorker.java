/*
 * Reloads each photo in a list from its source file as a background action, keeping its black
 * level, exposure and saturation across the reload and optionally setting a tag. The first pass
 * drops rows whose file is gone, snapshots the histogram reference points, and rebuilds the photo
 * through createPhoto. It then restores the three values and updates progress and the table,
 * stopping early on interrupt or cancel. After applyPhotoList, a second pass calls refreshFrom on
 * each photo whose histogram no longer matches its snapshot. done() then clears progress, queues a
 * LoadTask built from this worker, and updates controls, status and preview.
 */
package solvazo;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

import java.io.File;

import unnamed.ActionBase;
import solvazo.photo.DngConverter;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.photo.ReferencePoints;

class PhotoLoadWorker extends ActionBase<String, Void> {
    protected String doInBackground() {
        try {
            this.frame.setProgress(DngConverter.decodeString(""), "", 0, 0);
            boolean walkTimeIsDirty = false;
            // Slots are indexed by list position. Because a removal is paired with a counter
            // decrement, each snapshot lands at the index its photo holds in the second pass.
            ReferencePoints[] walkTimePhotosBeforeRefresh = new ReferencePoints[this.photos.size()];
            for (int walkTimeCounter = 0; walkTimeCounter < this.photos.size() && !Thread.currentThread().isInterrupted() && !isCancelled(); walkTimeCounter++) {
                PhotoAdjustments originalPhoto = this.photos.get(walkTimeCounter);
                File walkTimeFile = originalPhoto.getSourceFile();
                if(!walkTimeFile.exists()) {
                    // File vanished from disk: drop its row and revisit the same index
                    this.photos.remove(walkTimeCounter);
                    this.frame.getTableModel().fireTableRowsDeleted(walkTimeCounter, walkTimeCounter);
                    // The removal shifts the next photo into this index, so the counter steps back
                    // to visit it.
                    walkTimeCounter--;
                    continue;
                }
                ReferencePoints before = originalPhoto.getHistogramSettings();
                // The snapshot is a new object built from the values, so the comparison in the
                // second pass sees the settings as they were before createPhoto ran.
                walkTimePhotosBeforeRefresh[walkTimeCounter] = new ReferencePoints(before.getX1(), before.getY1(), before.getX2(), before.getY2(), before.isModified());
                Double origBlacklevel = originalPhoto.getBlackLevel();
                Double origExposure = originalPhoto.getExposureValue();
                Double origSaturation = originalPhoto.getSaturationValue();
                // Mask version detection runs once, with the first file still present at index 0
                // after any removals.
                if (walkTimeCounter == 0) {
                    this.photos.detectMaskVersion(walkTimeFile);
                }
                this.frame.main.createPhoto(this.frame.getPhotos(), walkTimeFile, originalPhoto);
                // These restore the three adjustments saved before createPhoto.
                originalPhoto.setBlackLevel(origBlacklevel);
                originalPhoto.setExposureValue(origExposure);
                originalPhoto.setSaturationValue(origSaturation);
                // A null label leaves the photo's existing tag unchanged.
                if (this.label != null) {
                    originalPhoto.setTag(this.label);
                }
                this.frame.setProgress(FastByteArrayOutputStream.K(""), Messages.translate(DngConverter.decodeString("")), walkTimeCounter, this.frame.photoList.size());
                ((PhotoTableModel) this.frame.table.getModel()).fireTableRowsUpdated(walkTimeCounter, walkTimeCounter);
                this.frame.refreshTable();
            }
            this.frame.applyPhotoList(this.frame.getPhotos(), false);
            for (int walkTimeCounter = 0; walkTimeCounter < this.photos.size(); walkTimeCounter++) {
                PhotoAdjustments photo = this.photos.get(walkTimeCounter);
                this.frame.setProgress(FastByteArrayOutputStream.K(""), Messages.translate(DngConverter.decodeString("")), walkTimeCounter, this.frame.photoList.size());
                // Slots stay null for photos the first loop never reached, for example after a
                // cancel, so those photos are skipped here.
                if (photo != null && photo.getHistogramSettings() != null && walkTimePhotosBeforeRefresh != null && walkTimePhotosBeforeRefresh[walkTimeCounter] != null && !photo.getHistogramSettings().sameAs(walkTimePhotosBeforeRefresh[walkTimeCounter])) {
                    this.photos.get(walkTimeCounter).refreshFrom(this.frame.getPhotos());
                    walkTimeIsDirty = true;
                }
            }
            this.frame.getPhotos().refresh();
            this.frame.refreshView();
        } catch (Throwable throwable) {
            Logger.exception(FastByteArrayOutputStream.K(""), throwable);
        }
        return DngConverter.decodeString("");
    }

    PhotoLoadWorker(MainWindow frame, String title, String message, boolean cancelable, PhotoList photos, String label) {
        super(title, message, cancelable);
        this.frame = frame;
        this.photos = photos;
        this.label = label;
    }

    /**
     * Clears progress and the loading flag, then queues a new LoadTask that wraps this worker.
     * Controls are updated and then disabled before status and preview are refreshed.
     */
    protected void done() {
        this.frame.setProgress(FastByteArrayOutputStream.K(""), "", 0, 0);
        this.frame.setLoading(false);
        this.frame.loadTask = new LoadTask(this, DngConverter.decodeString(""), Messages.translate(FastByteArrayOutputStream.K("")), true);
        MainWindow.taskQueue.enqueue(this.frame.loadTask);
        this.frame.updateControls();
        this.frame.setControlsEnabled(false);
        this.frame.updateStatus();
        this.frame.refreshPreview();
    }

    final MainWindow frame;
    final PhotoList photos;
    final String label;
}
