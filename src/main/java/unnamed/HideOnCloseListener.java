package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class HideOnCloseListener extends WindowAdapter
{
    /** The window to listen for events on. */
    public final FileListDialog window;
    
    public HideOnCloseListener(FileListDialog w)
    {
        window = w;
    }
    
    @Override
    public void windowClosing(WindowEvent e)
    {
        // Just hide the window, don't dispose of it
        window.setVisible(false);
    }
}
