/*
 * Loads one file of an import batch as a background action, adds the resulting photo to the shared
 * list, and then prepares either a full preview or a thumbnail. The worker handles only the file
 * at its index in the shared array. Progress is worked out from how many tasks the processor's
 * runner still has queued. setFinished(true) runs on every exit path, including interruption and
 * other exceptions.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

import unnamed.ActionBase;
import unnamed.ErrorDecoder;
import unnamed.ResultDecoder;

class ImportWorker extends ActionBase<String, Void> {
    final boolean sequential;
    /**
     * Position in files of the single file this worker loads. It is also passed to loadPreview.
     */
    final int index;
    final boolean keepCache;
    final PhotoList photos;
    final File sourceFile;
    final boolean cropToFit;
    final DeflickerFolderProcessor importer;
    final String namePrefix;
    final String progressName;
    final File[] files;


    ImportWorker(DeflickerFolderProcessor processor, String title, String message, boolean cancelable, File[] files, int i, PhotoList photoList, boolean keepCache, boolean sequential, boolean cropToFit, String progressName, String namePrefix, File file) {
        super(title, message, cancelable);
        this.importer = processor;
        this.files = files;
        this.index = i;
        this.photos = photoList;
        this.keepCache = keepCache;
        this.sequential = sequential;
        this.cropToFit = cropToFit;
        this.progressName = progressName;
        this.namePrefix = namePrefix;
        this.sourceFile = file;
    }

    @Override
    protected String doInBackground() {
        try {
            File file = this.files[this.index];
            PhotoAdjustments image = this.importer.app.backend.loadPhoto(this.photos, file, null);
            this.photos.add(image);
            // Unless the cache is to be kept, the new photo's cached data is invalidated before
            // any analysis or preview loading.
            if (!this.keepCache) {
                image.invalidateCache(this.photos);
            }
            // Sequential mode analyzes the photo and loads its preview. Otherwise only a 750 by
            // 500 thumbnail is made, cropped when cropToFit is set.
            if (this.sequential) {
                image.analyze(this.photos, -1);
                image.loadPreview(this.photos, this.index, false, true);
            } else {
                image.loadThumbnail(this.photos, 750, 500, this.cropToFit);
            }

            // Example: with 10 files and 3 tasks still queued, remaining is 7. Progress is updated
            // only once at least one task has left the queue, that is, when remaining is below 10.
            int remaining = this.files.length - this.importer.taskRunner.countQueued();
            if (remaining < this.files.length) {
                this.importer.app.setProgress(this.progressName, this.namePrefix + "" + this.sourceFile.getName(), remaining, this.files.length);

            }
        } catch (InterruptedException interrupted) {


            return ResultDecoder.decode((Object) "");
        } catch (Exception e) {

            // Other exceptions are swallowed here and show up only in the returned string.
            return ErrorDecoder.decode("");
        } finally {
            setFinished(true);

        }
        return ResultDecoder.decode((Object) "");
    }
}
