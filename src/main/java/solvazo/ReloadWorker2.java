/*
 * Background task that reloads the window's data by passing the reload flag and itself to
 * owner.reload, with the window marked busy. Failures are logged and busy is cleared afterwards.
 * The process, optional and selection buttons are then enabled only for a non-null, non-empty
 * selection, and the optional button also needs canProcess.
 */
package solvazo;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

import unnamed.ActionBase;

class ReloadWorker2 extends ActionBase<String, Void> {
  final boolean reload;
  final MainWindow owner;

  ReloadWorker2(MainWindow owner, String title, String abbrTitle, boolean cancellable, boolean reload) {
    super(title, abbrTitle, cancellable);
    this.owner = owner;
    this.reload = reload;
  }

  protected String doInBackground() {
    owner.setBusy(true);
    try {
      owner.reload(this.reload, this);
    } catch (Throwable e) {
      Logger.error(Rational.K(""), e);
    }
    owner.setBusy(false);
    owner.processButton.setEnabled((owner.selection != null) && (owner.selection.size() > 0));
    owner.toolbar.optionalButton.setEnabled((owner.selection != null) && (owner.selection.size() > 0) && (owner.selection.canProcess()));

    owner.toolbar.selectionButton.setEnabled((owner.selection != null) && (owner.selection.size() > 0));
    return jj2000.j2k.cOn.K("");
  }
}
