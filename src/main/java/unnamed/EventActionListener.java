package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to a {@link SchedulePanel}.
 */
public class EventActionListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		target.onAction(e);

	}

	/**
	 * The {@link SchedulePanel} that receives the events.
	 */
	public final SchedulePanel target;

	/**
	 * Constructor for the <code>EventActionListener</code> class.
	 * 
	 * @param d
	 *            Panel that receives the events.
	 */
	public EventActionListener(SchedulePanel d) {
		this.target = d;
	}

}
