package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import solvazo.settings.LRTSettings;

import unnamed.ExportSettings;
import unnamed.ExportTreeUI;
import unnamed.ReadKeys;
import unnamed.WriteKeys;

/**
 * An action listener that toggles an output setting for the selected file.
 */
class OutputToggleListener implements ActionListener
{
  /** The reference to the instance of the class */
  private final MainWindow owner;
  
  /**
   * Creates a new listener instance.
   * @param owner The reference to the instance of parent UI window object.
   */
  OutputToggleListener(MainWindow owner)
  {
    this.owner = owner;
  }
  
  /**
   * Called when the action is performed.
   * @param e The 'ActionEvent' class object.
   */
  @Override
  public void actionPerformed(final ActionEvent e)
  {        
    File file = ((ExportTreeUI) owner.fileChooser.getUI()).getSelectedFile();
    
    if (file.getPath().equals(owner.getCurrentFolder()))
    {
      if (LRTSettings.getInstance().lastRenderSettings.getVideoRange() == 0)
      {
        owner.setOutputEnabled(true);
      }
      else
      {
        owner.setOutputEnabled(false);
      }
    }
    else
    {
      String vidDir = ExportSettings.readSetting(file, ReadKeys.decode(""));
      int v = 0;
      
      if (vidDir != null)
      {
        try {
          v = Integer.parseInt(vidDir);
        } catch (NumberFormatException nfe) { }
      }
      
      v = (v == 1) ? 0 : 1;
           
      ExportSettings.writeSetting(((ExportTreeUI) owner.fileChooser.getUI()).getSelectedFile(), WriteKeys.decode(""), "" + v);
    }
  }
}
