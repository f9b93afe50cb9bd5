package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.ResultText;
import unnamed.StatusText;

/**
 * Processes a project file in another thread.
 */
class LoadFileWorker extends ActionBase<String, Void> {

    final TimelapseController owner;
    final File file;

    /**
     * Instantiates a new LoadFileWorker.
     * 
     * @param title
     *            the title of the progress bar
     * @param message
     *            the message
     * @param indeterminate
     *            whether the progress bar is indeterminate
     */
    LoadFileWorker(TimelapseController owner, String title, String message,
            boolean indeterminate, File file) {
        super(title, message, indeterminate);
        this.owner = owner;
        this.file = file;
    }

    @Override
    protected void done() {
        owner.window.setProgress(StatusText.get(""), "", 0, 0);
        owner.window.showPhotoCount(owner.countPhotoFiles());
    }

    @Override
    protected String doInBackground() {
        owner.exportProject(file);
        return ResultText.get("");
    }

}
