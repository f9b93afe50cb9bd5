/*
 * Forwards every action event it receives to the onConfirm method of the ChoiceDialog passed to
 * its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder22
  implements ActionListener
{
  public final ChoiceDialog target;
  
  @Override
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    target.onConfirm(paramActionEvent);
  }
  
  public ActionForwarder22(ChoiceDialog paramChoiceDialog)
  {
    target = paramChoiceDialog;
  }
}
