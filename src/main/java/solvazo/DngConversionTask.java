/*
 * Runs the owner's in-place conversion of one folder as a background action; when the action is
 * done, the folder's busy mark in the folder tree is cleared.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.ConstantStrings;

/**
 * Converts the frames of a folder to DNG in the background.
 */
class DngConversionTask extends ActionBase<String, Void> {
	final DeflickerFolderProcessor owner;
	final File folder;

	DngConversionTask(DeflickerFolderProcessor owner, String title, String message, boolean cancelable, File folder) {
		super(title, message, cancelable);
		this.owner = owner;
		this.folder = folder;
	}

	@Override
	protected String doInBackground() {
		owner.convertInPlace(folder, this);
		return ConstantStrings.decode("");
	}

	@Override
	protected void done() {
		// The folder tree is repainted without this folder's busy mark.
		owner.app.setFolderBusy(folder, false);
	}
}
