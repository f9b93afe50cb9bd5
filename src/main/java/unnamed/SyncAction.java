package unnamed;

import solvazo.SolvaZoMain;

public class SyncAction implements Runnable
{
    public final DeflickerPanel panel;
    
    public SyncAction(DeflickerPanel panel)
    {
        this.panel = panel;        
    }
    
    @Override public void run()
    {
        SolvaZoMain.mainWindow.syncSettings.setSync(panel.flickerCheckBox.isSelected(), true);        
    }
}
