/*
 * Sets the view mode for the folder picked in the file chooser. If that folder is already open,
 * the window switches to the mode index at once. Otherwise the index is only written into that
 * folder's stored settings.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ExportSettings;
import unnamed.ExportTreeUI;
import unnamed.FileUtils;
import unnamed.LabelDecoder;

class SetPageActionListener implements ActionListener {
  final MainWindow owner;
  final int index;

  public void actionPerformed(ActionEvent e) {
    File f = ((ExportTreeUI)owner.fileChooser.getUI()).getSelectedFile();
    if (f.getPath().equals(owner.getCurrentFolder()))
    {
      owner.setViewMode(index);
    }
    else
    {
      // The stored value is read and parsed, falling back to 0 when it is missing or not a number.
      String value = ExportSettings.readSetting(f, FileUtils.decodeText((Object) ""));
      int i = 0;
      if (value != null)
        try {
          i = Integer.parseInt(value);
        }
        catch (NumberFormatException ignored)
        {
        }
      ExportSettings.writeSetting(((ExportTreeUI)owner.fileChooser.getUI()).getSelectedFile(), LabelDecoder.decode(""), "" + index);
    }
  }

  SetPageActionListener(MainWindow owner, int index) {
    this.owner = owner;
    this.index = index;
  }
}
