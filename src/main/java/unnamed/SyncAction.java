/*
 * When run, passes the panel's enabled checkbox state, with true, to setSync on the main window's
 * sync settings.
 */
package unnamed;

import solvazo.SolvaZoMain;

public class SyncAction implements Runnable
{
    public final SettingsPanel panel;
    
    public SyncAction(SettingsPanel panel)
    {
        this.panel = panel;        
    }
    
    @Override public void run()
    {
        SolvaZoMain.mainWindow.syncSettings.setSync(panel.enabledCheckBox.isSelected(), true);        
    }
}
