/*
 * Background reload: resets the view on the event thread, waiting for it to finish, then reloads
 * the photos.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.ActionBase;

class ReloadTask2 extends ActionBase<String, Void> {

    final MainWindow frame;

    ReloadTask2(MainWindow main, String app, String ver, boolean showCloseButton) {
        super(app, ver, showCloseButton);
        frame = main;
    }

    @Override
    protected String doInBackground() throws Exception {
        // An exception from invokeAndWait leaves doInBackground here, so the reload is skipped.
        SwingUtilities.invokeAndWait(new ResetViewTask(this));
        frame.reloadPhotos();
        return com.drew.metadata.gif.nUl.K("");
    }

}
