/*
 * Passes each action event it receives, unchanged, to onSecondOption on the ValuePromptPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder19 implements ActionListener
{
	public ActionForwarder19(ValuePromptPanel target)
	{
		this.target = target;
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		this.target.onSecondOption(event);
	}
	
	public final ValuePromptPanel target;
}
