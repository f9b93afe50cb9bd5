package unnamed;

import java.io.File;

import javax.swing.SwingUtilities;

/**
 * Counts the files of the source folder of the import dialog again, with or without the subfolders.
 */
public class IncludeSubfoldersTask extends ActionBase<String, Void> {
    public final ImportDialog owner;

    public IncludeSubfoldersTask(ImportDialog owner, String name, String progressText, boolean cancellable) {
        super(name, progressText, cancellable);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        String path = owner.sourcePathField.getText();
        // An empty or non-folder path skips the count but the task still finishes.
        if (!path.isEmpty() && new File(path).isDirectory()) {
            owner.countFiles(new File(path));
        }
        setFinished(true);
        return path;
    }

    @Override
    protected void done() {
        // The reset is queued on the event thread whether or not a count ran.
        SwingUtilities.invokeLater(new ResetUiTask(owner));
    }
}
