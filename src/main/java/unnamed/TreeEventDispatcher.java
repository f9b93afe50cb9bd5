/*
 * Daemon worker thread that applies queued tree updates on the Swing event thread. enqueue pushes
 * a node and tree request and wakes the worker. The worker repaints, runs a TreeUpdateTask for
 * each pending request, reloads the tree, and waits up to five seconds. If a wait ends with
 * nothing pending, the worker stops, and later enqueue calls are dropped silently. The thread must
 * be started before enqueue is called.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Stack;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

public final class TreeEventDispatcher extends Thread
{
    public final ExportTreeUI owner;

    private BeanModel listener;
    private volatile boolean running;
    /**
     * Being a Stack, it hands out the newest request first, and its individual operations
     * synchronize on the stack itself.
     */
    private volatile Stack pending = new Stack();
    private Object lock = new Object();
    
    public TreeEventDispatcher(ExportTreeUI owner, BeanModel listener)
    {
        super(ThreadNames.decodeString(""));
        
        this.owner = owner;
        
		this.running = true;
		setDaemon(true);
        this.listener = listener;
    }
    
    public void enqueue(ExportTreeNode n, JTree t)
    {
    	if(isAlive()==false)
            throw new IllegalArgumentException(TreeMessages.decodeString(""));
    	
    	synchronized(lock)
    	{
	        if(running)
			{
	            pending.addElement(new TreeRequest(n, t));
	            lock.notifyAll();
			}    	
    	}
    }
       
    @Override
    public void run()
    {
		while(running)
		{
            owner.repaintLater();
			
			while(pending.size() > 0)
			{
                TreeRequest req = (TreeRequest)pending.pop();
                
                ExportTreeNode n = req.node;
                JTree t = req.tree;

                Runnable task = new TreeUpdateTask(this, t, n);
                
				try 
				{
					// invokeAndWait blocks until the update finishes, so updates run one at a
					// time, in pop order.
					SwingUtilities.invokeAndWait(task);
				} 
				catch (InterruptedException ex) 
				{
					ex.printStackTrace();
				} 
				catch (InvocationTargetException ex) 
				{
					ex.printStackTrace();
				}
			}
            
            owner.reloadTree();
			
			try 
			{
				synchronized(lock)
				{
					lock.wait(5000);
				}

				// stop once a wait passes without new requests
				if(pending.size() == 0)
					running = false;
					
			} 
			catch (InterruptedException ex) 
			{
				ex.printStackTrace();
			}
        }
    }
}
