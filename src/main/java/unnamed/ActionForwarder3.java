/*
 * Forwards each action event it receives to the schedule panel given at construction by calling
 * that panel's handleAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder3 implements ActionListener
{
    public final SchedulePanel handler;
    
    public ActionForwarder3(final SchedulePanel handler) {
        this.handler = handler;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.handler.handleAction(actionEvent);
    }
}
