/*
 * Item listener that brings the owner's tooltip setting into line with its tooltip check box. It
 * then sets the box's own tooltip to a translated on or off text that matches the resulting
 * setting.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.TooltipOffText;
import unnamed.TooltipOnText;

class ToolTipItemListener implements ItemListener 
{
    @Override
    public void itemStateChanged( ItemEvent e )
    {
        // The setter is called only when the setting and the box disagree, so repeated events with
        // the same state change nothing.
        if( owner.isToolTipsEnabled() != owner.tooltipCheckBox.isSelected() )
        {
            owner.setToolTipsEnabled( owner.tooltipCheckBox.isSelected() );
        }
        owner.tooltipCheckBox.setToolTipText( owner.isToolTipsEnabled()
                                                      ? Messages.translate( TooltipOnText.decode( "" ) )
                                                      : Messages.translate( TooltipOffText.decode( "" ) ) );
    }
	final MainWindow owner;
	ToolTipItemListener(MainWindow a)
	{
		owner = a;
	}
}
