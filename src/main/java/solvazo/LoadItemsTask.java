/*
 * Rebuilds the main window's photo list from its current photos. The settings are copied into a
 * new config and curves are loaded from that config. Each photo is then added while progress is
 * reported. Last, the apply button is enabled and the progress display is cleared.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.ActionBase;
import unnamed.ConfigProperties;
import unnamed.DecodingException;
import unnamed.RenderFrame;

class LoadItemsTask extends ActionBase<String, Void> {
  final MainWindow owner;

  @Override
  protected String doInBackground() {
    this.owner.setProgress(DecodingException.decode(""), Messages.translate(RenderFrame.decode("")), 0, this.owner.getPhotos().size());
    // The new list replaces photoList before it is filled, so anything reading it during the loop
    // sees a partial list.
    this.owner.photoList = new PhotoList();
    this.owner.photoList.setSettingsData(new ConfigProperties(this.owner.getPhotos().getSettingsData()));
    this.owner.photoList.getCurveSet().loadFrom(this.owner.photoList.getSettingsData());

    for (int i = 0; i < this.owner.getPhotos().size(); i++) {
      // Progress is reported as i of size, so for 4 photos it shows 0 through 3 before the final
      // reset.
      this.owner.setProgress(DecodingException.decode(""), Messages.translate(RenderFrame.decode("")), i, this.owner.getPhotos().size());
      this.owner.photoList.add(this.owner.getPhotos().get(i));
    }

    this.owner.toolbar.applyButton.setEnabled(true);
    this.owner.setProgress(DecodingException.decode(""), "", 0, 0);
    return RenderFrame.decode("");
  }

  LoadItemsTask(MainWindow owner, String title, String description, boolean cancellable) {
    super(title, description, cancellable);
    this.owner = owner;
  }
}
