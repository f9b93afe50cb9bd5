package unnamed;

import javax.swing.JOptionPane;

/**
 * Tells the user of the import dialog that the chosen folder holds no files to import.
 */
public class NoFilesTask extends ActionBase<String, Void> {
    public final ImportDialog owner;

    public NoFilesTask(ImportDialog owner, String name, String progressText, boolean cancellable) {
        super(name, progressText, cancellable);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        // Nothing is computed in the background; the task only marks itself finished and returns
        // the message text.
        setFinished(true);
        return getProgressText();
    }

    @Override
    protected void done() {
        MessageDialogs.showMessage(owner, getProgressText(), getTaskName(), JOptionPane.INFORMATION_MESSAGE);
    }
}
