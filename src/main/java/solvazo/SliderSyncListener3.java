/*
 * Change listener that copies the value of whichever slider fires it into the slider of the
 * deflicker toolbar.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener3 implements ChangeListener 
{
    @Override
    public void stateChanged( ChangeEvent e )
    {
        JSlider source = (JSlider) e.getSource();
        JSlider slider = owner.toolbarPanel.getDeflickerToolbar().getSlider();
        // The target is set only when the values differ, so an update that mirrors back to the
        // source stops here.
        if( source.getValue() != slider.getValue() )
        {
            slider.setValue( source.getValue() );
        }
    }
	final MainWindow owner;
	SliderSyncListener3(MainWindow a)
	{
		owner = a;
	}
}
