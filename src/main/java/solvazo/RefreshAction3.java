/*
 * Action listener that triggers the main window's shared session refresher; the owner reference is
 * never used.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction3 implements ActionListener 
{
    @Override
    public void actionPerformed( ActionEvent e )
    {
        MainWindow.sessionRefresher.refresh();
    }
	final MainWindow owner;
	RefreshAction3(MainWindow a)
	{
		owner = a;
	}
}
