/*
 * Writes a photo's settings to its parameter file and renders it when needed. Settings are loaded
 * from the photo list when absent. Metadata is then loaded with the preview ICC profile, and the
 * settings object read earlier is saved beside the photo. Rendering covers every frame (-1) when
 * applyToAll is set, and otherwise the given frame. A table update is posted only for single-frame
 * work.
 */
package solvazo;

import java.io.File;

import javax.swing.SwingUtilities;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

import unnamed.ActionBase;
import com.adobe.internal.xmp.XMPMeta;
import unnamed.ErrorTexts;
import com.adobe.internal.xmp.XMPException;
import unnamed.ParamFiles;
import unnamed.ResultTexts;

class WriteFileTask extends ActionBase<String, Void> {
  final boolean applyToAll;
  final int frameIndex;
  final PhotoAdjustments photoSource;
  final PhotoList photoItem;
  final MainWindow owner;

  @Override
  protected String doInBackground() {
    XMPMeta settings = this.photoSource.getSettings();

    // A missing settings object triggers loadSettings and a second read before anything is saved.
    if (settings == null) {
      this.photoSource.loadSettings(this.photoItem);
      settings = this.photoSource.getSettings();
    }

    try {
      PhotoAdjustments adjustments = this.photoSource;
      PhotoList list = this.photoItem;
      SolvaZoMain.getInstance();
      adjustments.loadMetadata(list, LRTSettings.getInstance().previewIccProfile, true);
    } catch (XMPException e) {
      Logger.warn("" + this.photoSource.getDescription());
    }

    // The parameter file sits in the photo's folder under the photo's own file name.
    File paramFile = new File(this.photoSource.getFolderPath() + File.separator + this.photoSource.getFileName());
    ParamFiles.saveParams(paramFile, settings);
    // After the save, the photo is marked as not having its settings loaded.
    this.photoSource.setSettingsLoaded(false);

    try {
      // -1 selects all frames when applyToAll is set; if the photo already reports being rendered
      // for that target, rendering is skipped.
      if (!this.photoSource.isRendered(this.photoItem, this.applyToAll ? -1 : this.frameIndex))
        this.photoSource.render(this.photoItem, this.applyToAll ? -1 : this.frameIndex, false, true);
    } catch (InterruptedException e) {
      return ResultTexts.decode("");
    } catch (Exception e) {
      Logger.warn(ErrorTexts.decode(""));
    }

    // Only single-frame writes refresh that frame's table cells, and they do so on the event
    // thread.
    if (!this.applyToAll)
      SwingUtilities.invokeLater(new TableUpdateRunnable(this));
    return ResultTexts.decode("");
  }

  WriteFileTask(MainWindow owner, String title, String description, boolean cancellable, PhotoAdjustments photoSource, PhotoList photoItem, boolean applyToAll, int frameIndex) {
    super(title, description, cancellable);
    this.owner = owner;
    this.photoSource = photoSource;
    this.photoItem = photoItem;
    this.applyToAll = applyToAll;
    this.frameIndex = frameIndex;
  }
}
