/*
 * Fetches the latest version number off the event thread, then in done() compares it with the
 * version parsed from the pending path and logs both. When both parse to positive numbers and the
 * fetched one is higher, it shows an update dialog and opens a link if the dialog returns choice
 * 1. Memory usage is logged at the end whether or not a pending path is set.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.ActionKeys;
import unnamed.FileUtils;
import unnamed.UpdateDialog;

class VersionCheckWorker extends SwingWorker<String, Void> {
    final MainWindow window;


    VersionCheckWorker(MainWindow mainWindow) {
        this.window = mainWindow;

    }

    @Override
    protected String doInBackground() {
        this.window.fetchLatestVersion();
        return FileUtils.decode((Object) "");
    }

    /**
     * SwingWorker runs done() on the event dispatch thread after doInBackground finishes, so the
     * dialog is built on that thread.
     */
    @Override
    protected void done() {
        String vstring;
        if (SolvaZoMain.pendingPath != null) {
            // A parseVersion result of 0 or less counts as unknown. It is only logged, and it
            // blocks the update prompt.
            long installedVersion = this.window.parseVersion(SolvaZoMain.pendingPath);
            vstring = this.window.backend.getVersionInfo().getDetail();
            long webVersion = this.window.parseVersion(vstring);

            if (installedVersion > 0) {
                Logger.info("Installed Version of Adobe DNG converter: " + SolvaZoMain.pendingPath + "" + installedVersion + "");
            } else {
                Logger.warn(ActionKeys.decode(""));
            }
            if (webVersion > 0) {
                Logger.info("Latest Version of Adobe DNG Converter: " + this.window.backend.getVersionInfo().getDetail() + "" + webVersion + "");
            } else {
                Logger.info(FileUtils.decode((Object) ""));
            }
            // Example: installed 100 with fetched 105 shows the dialog, while fetched 100 or 0
            // does not.
            if (installedVersion > 0 && webVersion > 0 && webVersion > installedVersion) {
                Logger.info(ActionKeys.decode(""));
                UpdateDialog dngDialog = new UpdateDialog(this.window, "<html>Version <b style=\"color:#14A9FF;\">" + this.window.backend.getVersionInfo().getDetail() + "" + Messages.translate(FileUtils.decode((Object) "")), "<html><p><strong>" + Messages.translate(ActionKeys.decode("")) + "</strong></p><p>" + Messages.translate(FileUtils.decode((Object) "")) + "<br /><a style=\"color:#C0FF6A;\" href=\"https://software.example/install\">https://software.example/install</a></p></html>", Messages.translate(ActionKeys.decode("")));
                dngDialog.setVisible(true);
                if (dngDialog.getChoice() == 1) {
                    this.window.openUrl(FileUtils.decode((Object) ""));
                }
            }
        }
        SolvaZoMain.getInstance().logMemoryUsage();
    }
}
