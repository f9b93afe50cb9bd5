/*
 * Applies a given photo list to the main window with the flag set to false. It then reapplies the
 * check state from the state toggle, refreshes the view and the state, and clears the progress
 * display.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.ActionBase;
import unnamed.RefreshTexts;
import unnamed.TextDecoderB;

class RefreshAllTask extends ActionBase<String, Void> {
  final MainWindow owner;
  final PhotoList photoList;

  @Override
  protected String doInBackground() {
    this.owner.applyPhotoList(this.photoList, false);
    // The check state is reapplied after the new list is in place, so it covers the rows that list
    // brought in.
    this.owner.updateCheckState(this.owner.stateToggle.isSelected());
    this.owner.refreshView();
    this.owner.refreshState();
    this.owner.setProgress(RefreshTexts.decode(""), "", 0, 0);
    return TextDecoderB.decode("");
  }

  RefreshAllTask(MainWindow owner, String title, String description, boolean cancellable, PhotoList photoList) {
    super(title, description, cancellable);
    this.owner = owner;
    this.photoList = photoList;
  }
}
