package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.SolvaZoMain;

/**
 * <p><code>RefreshActionListener</code> refreshes the main window's scheduler.</p>
 */
public class RefreshActionListener implements ActionListener
{
    public final ImportDialog owner;

    @Override
    public void actionPerformed(ActionEvent arg0)
    {
        // scheduler is static; it is reached through the main window instance
        SolvaZoMain.mainWindow.scheduler.refresh();
    }

    public RefreshActionListener(ImportDialog instance2)
    {
        owner = instance2;
    }
}
