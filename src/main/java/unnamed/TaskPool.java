package unnamed;

import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedDeque;

import solvazo.Logger;
import solvazo.settings.LRTSettings;

/**
 * A class to pool several thread to do stuff
 */
public class TaskPool
{
  // XOR-decodes the string from its end, alternating two keys
  public static String decodeString(Object encoded) 
  {
    final String str = (String) encoded;
    encoded = str;
    final int str_length = str.length();
    final char[] data = new char[str_length];
    final int key_1 = (3 ^ 5) << 4 ^ 2 << 1;
    final int key_2 = 5 << 4 ^ (2 ^ 5) << 1;

    for (int index=(str_length - 1), depth = str_length - 1, key_size = (3 ^ 5) << 4 ^ 2 << 1; index >= 0; index = depth)
    {
      data[index] = (char) (str.charAt(depth--) ^ key_size);
      if (depth < 0) {
        break;
      }
      data[depth] = (char) (str.charAt(depth--) ^ key_1);
    }
    return new String(data);
  }

  
  private final Vector<Thread> threads = new Vector<>();
  
  /**
   * assigned work
   */
  public ConcurrentLinkedDeque<ActionBase>[] queues;
  
  /**
   * working threads
   */
  ActionBase[] workers;
  
  
  String name ="";

  /**
   * Creates a TaskPool of with actionCount threads
   * 
   * @param name
   */
  public TaskPool(final String name, final int actionCount)
  {
    this.name = name;
    this.queues = new ConcurrentLinkedDeque[actionCount];
    this.workers = new ActionBase[actionCount];
    Logger.logMessage("Launched " + name + " worker with " + actionCount + " threads.");
    for (int i = 0; i < actionCount; i++)
    {
      this.queues[i] = new ConcurrentLinkedDeque<>();
    }
  }

  /**
   * 
   * @param name
   */
  public TaskPool(final String name)
  {
    this(name, LRTSettings.getInstance().numberOfThreads);
  }

  /**
   * Creates a task pool with a standard name.
   */
  public TaskPool()
  {
    this(StringLookup.decodeString(""), LRTSettings.getInstance().numberOfThreads);
  }

  /**
   * Submit an {@link ActionBase} to be run.
   * 
   * @param task
   *          the {@link ActionBase}.
   * @param mod
   *          int The worker id; the task is queued on worker (mod % worker count). Jobs on the same queue are run in
   *          the order they were added.
   */
  public void submit(final ActionBase task, final int mod)
  {
    final int index = mod % workers.length;
    task.setWorkerId(mod);
    queues[index].addLast(task);
  }

  /**
   * Submit an {@link ActionBase} to be run before the tasks already queued on its worker.
   * 
   * @param task
   *          the {@link ActionBase}.
   * @param mod
   *          int The worker id; the task is queued on worker (mod % worker count).
   */
  public void submitFirst(final ActionBase task, final int mod)
  {
    final int index = mod % workers.length;
    task.setWorkerId(mod);
    queues[index].addFirst(task);
  }

  /**
   * Tells if the pool has pending operations.
   * 
   * @return boolean True if there are pending operations.
   */
  public boolean isBusy()
  {
    return this.countPending() > 0;
  }
  

  
  public int countQueued()
  {
    int res = 0;

    for (int i = 0; i < workers.length; i++)
    {
      res += queues[i].size();
    }
    return res;
  }

  /**
   * the total number of pending operations
   * 
   * @return int the total number of pending operations.
   */
  public int countPending()
  {
    int res = 0;
    for (int i = 0; i < workers.length; i++)
    {
      res += queues[i].size();
      res += ( workers[i] != null && !workers[i].isDone() && !workers[i].isCancelled()) ? 1 : 0;
    }
    return res;
  }


  /**
   * the total number of active operations.
   * 
   * @return int the total number of active operations.
   */
  public int countActive()
  {
    int res = 0;

    for (int i = 0; i < workers.length; i++)
    {
      res += queues[i].size();
      res += ( workers[i] != null && !workers[i].isFinished()) ? 1 : 0;
    }
    return res;
  }
  
  public boolean hasPendingWork()
  {
    return this.countActive()>0;
  }

  /**
   * Starts one drain thread per worker.
   * 
   * @param cancel
   *          boolean passed to each drain thread.
   */
  public void drain(final boolean cancel)
  {
    for (int i = 0; i < workers.length; i++)
    {
      drainQueue(i, cancel);
    }
  }

  /**
   * Cancels all pending operations and workers, then interrupts the drain threads.
   * 
   * @param immediate
   *          boolean passed to the cancel calls
   */
  public void shutdown(final boolean immediate)
  {
    this.cancelTasks(immediate);
    while (!threads.isEmpty())
    {
      threads.firstElement().interrupt();
      threads.remove(0);
    }
  }

  /**
   * Cancels all pending and current tasks
   */
  public void cancelAll()
  {
    this.cancelTasks(false);
  }

  /**
   * Same as drain(false).
   */
  public void resetQueues()
  {
    this.drain(false);
  }

  /**
   * Same as shutdown(false).
   */
  public void interruptThreads()
  {
    this.shutdown(false);
  }

  /**
   * Waits until there is no active work left, polling every 500 ms.
   * 
   * @param immediate
   *          boolean if true then interruptThreads() is called when waiting ends.
   * @return boolean false if thread gets interrupted.
   */
  public boolean awaitIdle(final boolean immediate)
  {
    while (this.hasPendingWork())
    {
      try
      {
        Thread.sleep(500);
      }
      catch (final InterruptedException ex)
      {
        if (immediate)
        {
          this.interruptThreads();
        }
        return false;
      }
    }
    if (immediate)
      this.interruptThreads();
    return true;
  }

  /**
   * Wraps both drain(false) and awaitIdle(immediate).
   * 
   * @param immediate
   *          boolean passed to awaitIdle.
   * @return boolean false if thread gets interrupted.
   */
  public boolean finish(final boolean immediate)
  {
    this.drain(false);
    return this.awaitIdle(immediate);
  }
  
  
  public void logQueueSizes()
  {
    String message = "";
    
    for (int i = 0; i < workers.length; i++)
    {
      message+= ""+this.queues[i].size()+" ";
    }
    Logger.logMessage(message);
  }

  /**
   * cancels all queued jobs and the current worker jobs.
   * 
   * @param immediate
   *          boolean passed to each cancel call.
   */
  public void cancelTasks(final boolean immediate)
  {

    for (int i = 0; i < workers.length; i++)
    {
    	ActionBase task;
    	while ((task = queues[i].poll()) != null)
    	{
    		task.cancel(immediate);
    	}
      if(workers != null && workers[i]!=null)      
        workers[i].cancel(immediate);
    }
  }

  /**
   * If possible cancels the workers operation.
   */
  public void cancelWorkers()
  {
    for (int i = 0; i < workers.length; i++)
    {
      if (workers[i] != null) 
      {
        workers[i].cancel(false);
      }
    }
  }

  /**
   * creates and starts a drain thread for one worker.
   * 
   * @param mod
   *          int the worker the thread is assigned.
   * @param immediate
   *          boolean passed to the drain thread.
   */
  private void drainQueue(final int mod, final boolean immediate)
  {
    Thread t = new QueueDrainThread(this, mod, immediate);
    t.setPriority(Thread.NORM_PRIORITY);
    threads.add(t);
    t.start();
  }

  /**
   * get the name of this pool
   * 
   * @return
   */
  public String getName()
  {
    return name;
  }

  public static String decode(String s) {
    return s;
  }
}
