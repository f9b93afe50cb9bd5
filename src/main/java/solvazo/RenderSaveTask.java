/*
 * Background task that interpolates column values across a photo list from a sample source, then
 * refreshes the view, resets progress and refreshes the table from row 1.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.ActionBase;
import unnamed.RenderTexts;
import unnamed.SampleSource;

class RenderSaveTask extends ActionBase<String, Void> {

    final MainWindow frame;
    final PhotoList photos;
    final SampleSource source;

    RenderSaveTask(MainWindow main, String app, String ver, boolean showCloseButton, PhotoList selPhoto, SampleSource selKF) {
        super(app, ver, showCloseButton);
        frame = main;
        photos = selPhoto;
        source = selKF;
    }

    @Override
    protected String doInBackground() {
        try{
            frame.main.interpolateColumns(photos, source, -1);
        }catch(Throwable t){
            Logger.error(de.schlichtherle.xml.Prn.K(""), t);
        }
        frame.refreshView();
        frame.setProgress(RenderTexts.lookup(""), "", 0, 0);
        // The table model is reached through the static main window, not the frame field.
        SolvaZoMain.mainWindow.getTableModel().refreshFrom(1);
        return de.schlichtherle.xml.Prn.K("");
    }
}
