/*
 * A background action that refreshes the import dialog from the configured source folder. It
 * disables the dialog's import button, loads the folder named by the importer source path setting
 * into the dialog, and then asks the dialog to refresh its preview later.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGQuality;

import java.io.File;

import solvazo.settings.LRTSettings;

public class DirectoryScanWorker extends ActionBase<String, Void>
{
	public final ImportDialog owner;

	/**
	 * @param importDialog
	 * @param string
	 * @param string2
	 * @param b
	 */
	public DirectoryScanWorker(ImportDialog importDialog, String string, String string2, boolean b)
	{
		super(string, string2, b);
		this.owner = importDialog;
	}

	@Override
	public String doInBackground() {
		// The button stays disabled after this returns, because done() leaves it untouched.
		owner.importButton.setEnabled(false);
		owner.loadSourceFolder(new File(LRTSettings.getInstance().importerSourcePath));
		owner.refreshPreviewLater();
		return JPEGQuality.K("");
	}

	@Override
	public void done()
	{
	}
}
