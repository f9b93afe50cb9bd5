/*
 * Keeps the mask checkbox and the stored settings in step. A toggle stores 1 or 0 as maskEnabled
 * in the project settings. That value is then written under the key from DecodeException.K into
 * the current folder's settings, and everything is redrawn.
 */
package solvazo;

import com.twelvemonkeys.io.enc.DecodeException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.AbstractButton;
import unnamed.ExportSettings;

class MaskToggleListener implements ItemListener {
  final MainWindow owner;

  public void itemStateChanged(ItemEvent e) {
    if (((AbstractButton)e.getItem()).isSelected())
      owner.getPhotos().getProjectSettings().setMaskEnabled(1);
    else
      owner.getPhotos().getProjectSettings().setMaskEnabled(0);

    ExportSettings.writeSetting(new File(owner.getCurrentFolder()), DecodeException.K(""), "" + owner.getPhotos().getProjectSettings().getMaskEnabled());
    owner.refreshAll();
  }

  MaskToggleListener(MainWindow owner) {
    this.owner = owner;
  }
}
