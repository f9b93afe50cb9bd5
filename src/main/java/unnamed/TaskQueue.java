package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskQueue {
	
	public ConcurrentLinkedQueue<ImageTask> queue =
			new ConcurrentLinkedQueue<ImageTask>();
	public ImageTask current = null;
	public long timeout = 1000;
	
	public Object[] getQueuedTasks()
	{		
		if (queue.size() > 0) return queue.toArray();
		else return null;
	}
	
	public int getQueueSize()
	{
		return queue.size();
	}
	
	public ImageTask getCurrent()
	{
		return current;
	}
	
	public TaskQueue(long timeout) {
		this.timeout = timeout;
	}
	
	public TaskQueue() {
		this(1000);
	}
	
	public void runInBackground() {
		// low-priority worker thread that processes the queue
		Thread t = new TaskQueueWorker(this);
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}
	
	public void enqueue(ImageTask task) {
		queue.add(task);
	}
	
	public void cancelAll() {
	    while(!queue.isEmpty()) {
	      ImageTask task = (ImageTask) queue.poll();
	      task.cancel(true);
	    }
	    cancelCurrent();
	}
	
	public void cancelCurrent() {
		if (current != null) current.cancel(true);
	}
	
	public void cancelByName(String name) {
		
		Object[] a = queue.toArray();
		
		for(int i=0; i<a.length; i++) {
			if (((ImageTask) a[i]).getTaskName().equals(name)) {
				((ImageTask) a[i]).cancel(true);
			}
		}
	}
	
	public boolean isBusy() {
		return ( queue.size() > 0 || (current != null && !current.isCancelled() && !current.isDone()) );
	}
	
	public boolean isCurrentCancelled() {
		return current.isCancelled();
	}
	
	// cancels all queued tasks except the last one
	public void trimQueue() {		
		while(queue.size() > 1) {
		      ImageTask task = (ImageTask) queue.poll();
		      task.cancel(true);
		}
	}
	
	public boolean hasTask(String name) {

		if (current != null && current.getTaskName().equals(name)
				&& !current.isDone() && !current.isCancelled() )
			return true;
		
		Iterator<ImageTask> it = queue.iterator();
	    while(it.hasNext()) {
	    	ImageTask task = it.next();
	    	if (task.getTaskName().equals(name)) return true;
	    }
	    
		return false;
	}
	
	public ImageTask findTask(String name) {
		
		if (current != null && current.getTaskName().equals(name))
			return current;
		
		Iterator<ImageTask> it = queue.iterator();
	    while(it.hasNext()) {
	    	ImageTask task = it.next();
	    	if (task.getTaskName().equals(name)) return task;
	    }
	    
		return null;
	}
}
