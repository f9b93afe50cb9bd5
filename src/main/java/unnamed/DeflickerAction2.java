/*
 * When run, copies the panel's enabled checkbox state into LRTSettings' deflickerConstant and
 * passes it, with true, to the main window's deflicker settings.
 */
package unnamed;

import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class DeflickerAction2 implements Runnable
{
    public final SettingsPanel m_panel;
    
    public DeflickerAction2(SettingsPanel panel)
    {
        m_panel = panel;        
    }
    
    @Override public void run()
    {
        LRTSettings.getInstance().deflickerConstant = m_panel.enabledCheckBox.isSelected();
        SolvaZoMain.mainWindow.deflickerSettings.setDeflicker(m_panel.enabledCheckBox.isSelected(), true);
    }
}
