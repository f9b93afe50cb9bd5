/*
 * Prints SwingWorker state changes for a named thread to standard output. Each property-change
 * event produces exactly one line: a status line for DONE or STARTED under one decoded property
 * name, or for PENDING under another, and a catch-all line for everything else.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingWorker;

public class WorkerStatusListener implements  PropertyChangeListener{
	private String label;
	
	/**
	 * The two-argument constructor leaves this null, so such a listener prints null as the thread
	 * name.
	 */
	private String threadName;

	/**
	 * Assigned by both constructors.
	 */
	public final ActionBase worker;

	public WorkerStatusListener(ActionBase worker,String threadName,String label) {
		
		this.worker = worker;
		this.threadName=threadName;
		this.label=label;

	}
	
	public WorkerStatusListener(ActionBase worker,String label) {
		
		this.worker = worker;
		this.label=label;

	}


	@Override
	public void propertyChange(PropertyChangeEvent event) {
		
		// StateValue members are enum constants, so the == checks are exact. The decoded name sits
		// on the left of equals, so a null property name compares false as long as the decoder
		// returns a string.
		if (WorkerStateText.decode("").equals(event.getPropertyName())
                 && SwingWorker.StateValue.DONE == event.getNewValue()) {
			
			System.out.println("Thread Status with Name :"+this.threadName+", SwingWorker Status is "+ event.getNewValue());
			
			}else if(WorkerEventText.decode("").equals(event.getPropertyName())
                  && SwingWorker.StateValue.PENDING == event.getNewValue()) {
			System.out.println("Thread Status with Mame :"+this.threadName+", SwingWorker Status is "+ event.getNewValue());
			}
			else if (WorkerStateText.decode("").equals(event.getPropertyName())
	                  && SwingWorker.StateValue.STARTED == event.getNewValue()) {
				System.out.println("Thread Status with Name :"+this.threadName+", SwingWorker Status is "+ event.getNewValue());
				}else{
					System.out.println("SomeThing Wrong happends with Thread Status with Name :"+this.threadName);
				}
		
	}

}
