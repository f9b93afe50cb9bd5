package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.ReloadTexts;

class ReloadTask extends ActionBase<String, Void> {
  final MainWindow owner;
  final int[] rows;

  @Override
  protected String doInBackground() {
    this.owner.applyRows(this.rows);
    this.owner.refreshCache();
    this.owner.rebuild();
    this.owner.loadFolder(new File(this.owner.getSourcePath()));
    this.owner.updateView();
    this.owner.getFrameSlider().setMaximum(this.owner.frames.size() - 1);
    this.owner.setStatus(com.drew.lang.NUl.K(""), "", 0, 0);
    return ReloadTexts.decode("");
  }

  ReloadTask(MainWindow owner, String title, String description, boolean cancellable, int[] rows) {
    super(title, description, cancellable);
    this.owner = owner;
    this.rows = rows;
  }
}
