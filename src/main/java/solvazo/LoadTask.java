/*
 * Background step for a photo-load worker: applies its photo list to the main window, reapplies
 * the option checkbox state, then resets progress.
 */
package solvazo;

import com.twelvemonkeys.io.FastByteArrayOutputStream;
import com.twelvemonkeys.io.enc.DecoderStream;

import unnamed.ActionBase;

class LoadTask extends ActionBase<String, Void> {

    final PhotoLoadWorker owner;

    LoadTask(PhotoLoadWorker worker, String app, String ver, boolean showCloseButton) {
        super(app, ver, showCloseButton);
        owner = worker;
    }

    @Override
    protected String doInBackground() {
        owner.frame.applyPhotoList(owner.photos, false);
        // The checkbox is read when this line runs, after the new list is applied.
        owner.frame.applyOption(owner.frame.optionCheckBox.isSelected());
        owner.frame.setProgress(DecoderStream.K(""), "", 0, 0);
        return FastByteArrayOutputStream.K("");
    }

}
