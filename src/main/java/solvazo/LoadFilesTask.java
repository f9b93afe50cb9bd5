/*
 * SwingWorker that loads the current folder off the event thread and then tells the main window
 * the files are loaded.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.LoadTexts;

class LoadFilesTask extends SwingWorker<String, Void> {

    final MainWindow frame;

    LoadFilesTask(MainWindow mainWindow) {
        frame = mainWindow;
    }

    @Override
    protected String doInBackground() {
        frame.main.loadFolder();
        // Runs on the worker thread, only after loading returns.
        frame.onFilesLoaded();
        return LoadTexts.lookup((Object) "");
    }

}
