package solvazo;

import com.twelvemonkeys.io.enc.DecodeException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import unnamed.ToggleMenuItem;
import unnamed.ExportSettings;

class MaskToggleListener implements ItemListener {
  final MainWindow owner;

  public void itemStateChanged(ItemEvent e) {
    if (((ToggleMenuItem)e.getItem()).isSelected())
      owner.getPhotos().getSettings().setMaskEnabled(1);
    else
      owner.getPhotos().getSettings().setMaskEnabled(0);

    ExportSettings.writeSetting(new File(owner.getSettingsPath()), DecodeException.K(""), "" + owner.getPhotos().getSettings().getMaskEnabled());
    owner.refreshAll();
  }

  MaskToggleListener(MainWindow owner) {
    this.owner = owner;
  }
}
