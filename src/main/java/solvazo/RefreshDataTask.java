/*
 * Asks the main window to refresh data for the one frame index fixed at construction, then returns
 * a status text.
 */
package solvazo;

import unnamed.ActionBase;
import unnamed.TimeFormat;

class RefreshDataTask extends ActionBase<String, Void> {
  final MainWindow owner;
  final int frame;

  @Override
  public String doInBackground() {
    this.owner.refreshData(this.frame);
    return TimeFormat.decode((Object) "");
  }

  RefreshDataTask(MainWindow owner, String title, String description, boolean cancellable, int frame) {
    super(title, description, cancellable);
    this.owner = owner;
    this.frame = frame;
  }
}
