/*
 * Item listener that turns the auto check box on and sets the timeline panel's auto mode to match
 * whether the event selected or deselected its source. It then refreshes the window state.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StateItemListener implements ItemListener 
{
    @Override
    public void itemStateChanged( ItemEvent e )
    {
        if( !owner.autoCheckBox.isSelected() )
        {
            owner.autoCheckBox.setSelected( true );
        }
        owner.timelinePanel.setAutoMode( e.getStateChange() == ItemEvent.SELECTED );
        owner.refreshState();
    }
	StateItemListener(MainWindow a)
	{
		owner = a;
	}
	final MainWindow owner;
}
