/*
 * Swing action that, when fired, passes the owner window's currently selected photos to the
 * window's apply handler.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ApplyAction extends AbstractAction 
{
    @Override
    public void actionPerformed( ActionEvent e )
    {
        owner.applyHandler.apply( owner.getSelectedPhotos() );
    }
	final MainWindow owner;
    ApplyAction(MainWindow a)
	{
		super();
		owner = a;
	}
}
