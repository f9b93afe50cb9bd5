/*
 * Property change listener that copies the new integer value of each progress event into the main
 * window's shared progress bar.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressListener implements PropertyChangeListener 
{
    @Override
    public void propertyChange( PropertyChangeEvent event )
    {
        if( "progress" == event.getPropertyName() )
        {
            // The cast assumes the new value is an Integer; any other type throws a
            // ClassCastException.
            int progress = (Integer) event.getNewValue();
            MainWindow.progressBar.setValue( progress );
        }
    }
	final MainWindow owner;
	ProgressListener(MainWindow a)
	{
		owner = a;
	}
	
}
