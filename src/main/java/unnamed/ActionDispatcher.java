/*
 * Action listener that forwards every ActionEvent unchanged to handleAction on the SchedulePanel
 * it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDispatcher implements ActionListener {
  public final SchedulePanel target;
  public ActionDispatcher(SchedulePanel schedulepanel) {
    super();
    this.target = schedulepanel;
  }

  @Override
  public void actionPerformed(ActionEvent actionevent)
  {
    this.target.handleAction(actionevent);
  }
}
