/*
 * Runs the ExifTool program on the selected photos in the background, passing the constructor's
 * tag argument and, when overwrite is set, one extra argument. Photo source files collect in a
 * list that is handed to a new tool process in batches. Each process's standard output is logged
 * on this thread while a side thread logs its error stream. After all photos, progress is cleared,
 * references are updated, the same photos are reselected and refreshed, and the window leaves its
 * busy state.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

import unnamed.StringDecoder;
import unnamed.TextCodec;
import unnamed.ActionBase;

class ExifToolTask extends ActionBase<String, Void> {

    final boolean overwrite;
    final String path;
    /**
     * Batch size used by the flush test below; the first batch holds one file more than the
     * others.
     */
    final int batchSize = 10;
    final MainWindow window;

    ExifToolTask(MainWindow window, String name, String title, boolean cancellable, String tag, boolean ow) {
        super(name, title, cancellable);
        this.window = window;
        this.path = tag;
        this.overwrite = ow;
    }

    @Override
    protected String doInBackground() {
        String curTag = this.path;
        String cmd = "";
        if(curTag.startsWith("")) {
            cmd = "";
            curTag = curTag.substring(1);
        }
        Logger.log("" + cmd + curTag);
        Vector files = new Vector();
        PhotoList photoList = this.window.getSelectedPhotos();
        String exifToolPath = LRTSettings.getInstance().pathToExifTool;
        Process proc = null;
        for (int i = 0; i < photoList.size(); ++i) {
            // Checked before each photo; returning here skips every finishing step after the loop,
            // including the busy-state reset.
            if (Thread.currentThread().isInterrupted() || this.isCancelled()) {
                return TextCodec.decode("");
            }

            PhotoAdjustments curPhoto = photoList.get(i);
            files.add(curPhoto.getSourceFile());
            // Flushes at every tenth index after zero and at the last photo. For 25 photos the
            // runs cover indices 0..10 (11 files), 11..20 (10 files) and 21..24 (4 files). A
            // single photo flushes at once because index 0 is also the last.
            if (i > 0 && i % this.batchSize == 0 || i == photoList.size() - 1) {
                // Argument order is the tool path, then the tag argument, then the optional
                // overwrite argument, then every file path of the batch.
                Vector argv = new Vector();
                argv.add(exifToolPath);
                argv.add("" + cmd + "" + curTag);
                if (overwrite) {
                    argv.add(StringDecoder.decode(""));
                }
                for (int j = 0; j < files.size(); ++j) {
                    File curFile = (File) files.get(j);
                    argv.add(curFile.getPath());
                }
                try {
                    proc = new ProcessBuilder(argv).start();
                    BufferedReader stdInput = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                    BufferedReader stdError = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
                    // the warnings are read beside the output, so that a full error pipe doesn't stop the tool
                    Thread errorReader = new Thread(() -> {
                        try {
                            String line;
                            while ((line = stdError.readLine()) != null) {
                                Logger.logError(line);
                            }
                        } catch (IOException err) {
                            Logger.logException(TextCodec.decode(""), err);
                        }
                    });
                    errorReader.start();

                    String procErr;
                    // readLine returns null only once the process closes its output, so this loop
                    // lasts for the whole tool run.
                    while ((procErr = stdInput.readLine()) != null) {
                        Logger.logOutput(procErr);
                    }
                } catch (IOException err) {
                    Logger.logException(TextCodec.decode(""), err);
                }
                // Waiting here makes batches run one after another rather than in parallel; an
                // interruption during the wait is ignored.
                try {
                    if(proc != null)
                    proc.waitFor();
                } catch (InterruptedException e) {
                }
                // A new list starts the next batch, so no file is passed to the tool twice.
                files = new Vector();
            }
            // Runs for every photo, whether or not its batch has been flushed yet.
            curPhoto.setStatus(null);
            this.window.setProgress(StringDecoder.decode(""), Messages.translate(TextCodec.decode("")), i, photoList.size());
        }

        this.window.setProgress(StringDecoder.decode(""), "", 0, 0);
        window.updateReferences(false, photoList);
        
        this.window.selectPhotos(photoList);
        this.window.refreshAll();
        this.window.setBusy(false);
        return TextCodec.decode("");
    }
}
