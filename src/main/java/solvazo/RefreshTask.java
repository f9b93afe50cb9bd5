/*
 * Task whose body only reloads the main window's photos and returns a status text.
 */
package solvazo;

import unnamed.ActionBase;

class RefreshTask extends ActionBase<String, Void> {
  final MainWindow owner;

  @Override
  protected String doInBackground() {
    this.owner.reloadPhotos();
    return com.drew.imaging.psd.nUl.K("");
  }

  RefreshTask(MainWindow owner, String title, String description, boolean cancellable) {
    super(title, description, cancellable);
    this.owner = owner;
  }
}
