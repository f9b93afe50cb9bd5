/*
 * ActionListener that hands every action event to the SchedulePanel's handleAction and does
 * nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RelayActionListener implements ActionListener 
{
    public final SchedulePanel target;

    public RelayActionListener(SchedulePanel target)
    {

		this.target = target;
	}
    
	@Override
	public void actionPerformed(ActionEvent event)
	{
		target.handleAction(event);
	}
}
