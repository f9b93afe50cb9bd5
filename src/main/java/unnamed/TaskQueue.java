package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
	
	public ConcurrentLinkedQueue<BackgroundTask> queue =
			new ConcurrentLinkedQueue<BackgroundTask>();
	public BackgroundTask current = null;
	public long timeout = 1000;
	private final Semaphore released = new Semaphore(0);
	private Thread worker = null;
	
	public Object[] getQueuedTasks()
	{		
		if (queue.size() > 0) return queue.toArray();
		else return null;
	}
	
	public int getQueueSize()
	{
		return queue.size();
	}
	
	public BackgroundTask getCurrent()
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
	
	// starts the worker once; later calls while it runs do nothing
	public synchronized void start() {
		if (worker == null || !worker.isAlive()) {
			worker = new TaskQueueWorker(this);
			worker.setPriority(Thread.MIN_PRIORITY);
			worker.setDaemon(true);
			worker.start();
		}
	}
	
	// blocks until the queue is empty and the current task has ended
	public void waitIdle() {
		while (isBusy()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
	
	// lets the worker go on with the next task before the timeout ends
	public void release() {
		released.release();
	}
	
	// the worker waits here after a task, at most timeout ms
	void awaitRelease() throws InterruptedException {
		released.tryAcquire(timeout, TimeUnit.MILLISECONDS);
	}
	
	void clearReleases() {
		released.drainPermits();
	}
	
	public void enqueue(BackgroundTask task) {
		queue.add(task);
	}
	
	public void cancelAll() {
	    while(!queue.isEmpty()) {
	      BackgroundTask task = (BackgroundTask) queue.poll();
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
			if (((BackgroundTask) a[i]).getTaskName().equals(name)) {
				((BackgroundTask) a[i]).cancel(true);
			}
		}
	}
	
	public boolean isBusy() {
		return ( queue.size() > 0 || (current != null && !current.isCancelled() && !current.isDone()) );
	}
	
	// a task of the queue is working
	public boolean isRunning() {
		return current != null && !current.isDone() && !current.isCancelled();
	}
	
	public int getPendingCount() {
		return queue.size();
	}
	
	// the queue holds its tasks: its worker isn't running
	public synchronized boolean isPaused() {
		return worker == null || !worker.isAlive();
	}
	
	public boolean isCurrentCancelled() {
		return current.isCancelled();
	}
	
	// cancels all queued tasks except the last one
	public void trimQueue() {		
		while(queue.size() > 1) {
		      BackgroundTask task = (BackgroundTask) queue.poll();
		      task.cancel(true);
		}
	}
	
	public boolean hasTask(String name) {

		if (current != null && current.getTaskName().equals(name)
				&& !current.isDone() && !current.isCancelled() )
			return true;
		
		Iterator<BackgroundTask> it = queue.iterator();
	    while(it.hasNext()) {
	    	BackgroundTask task = it.next();
	    	if (task.getTaskName().equals(name)) return true;
	    }
	    
		return false;
	}
	
	public BackgroundTask findTask(String name) {
		
		if (current != null && current.getTaskName().equals(name))
			return current;
		
		Iterator<BackgroundTask> it = queue.iterator();
	    while(it.hasNext()) {
	    	BackgroundTask task = it.next();
	    	if (task.getTaskName().equals(name)) return task;
	    }
	    
		return null;
	}
}
