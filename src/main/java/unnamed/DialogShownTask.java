package unnamed;

import java.io.File;

import javax.swing.SwingUtilities;

import solvazo.settings.LRTSettings;

/**
 * Loads the last source folder of the import dialog when the dialog is shown: counts its files and
 * shows the first photo as preview.
 */
public class DialogShownTask extends ActionBase<String, Void> {
    public final ImportDialog owner;

    public DialogShownTask(ImportDialog owner, String name, String progressText, boolean cancellable) {
        super(name, progressText, cancellable);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        String path = LRTSettings.getInstance().importerSourcePath;
        if (path != null && !path.isEmpty() && new File(path).isDirectory()) {
            owner.loadSourceFolder(new File(path));
        }
        setFinished(true);
        return path;
    }

    @Override
    protected void done() {
        SwingUtilities.invokeLater(new ResetUiTask(owner));
    }
}
