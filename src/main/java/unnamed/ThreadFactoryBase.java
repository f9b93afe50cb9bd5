/*
 * ThreadFactory that puts every thread into the security manager's thread group, or the creating
 * thread's group if there is no manager. Each thread is named with a per-factory prefix and a
 * running number, and is made non-daemon at normal priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadFactoryBase implements ThreadFactory
{
    public final ThreadGroup group;
    public final String namePrefix;
    
    /**
     * Shared by every factory, so each new factory gets the next pool number; threadNumber counts
     * separately within each factory.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public ThreadFactoryBase() 
    {
    	SecurityManager s = System.getSecurityManager();
        group = (s != null)? s.getThreadGroup() : 
        	Thread.currentThread().getThreadGroup();
        
        namePrefix = PoolNames.decodeString("") 
    		+ poolNumber.getAndIncrement() + 
    		DebugStringsD.decodeString("");
    }
       
    @Override
    public Thread newThread(Runnable r) {
        // A stack size of 0 lets the JVM choose. The third thread of the second factory gets the
        // prefix containing 2, followed by 3.
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
        if (t.isDaemon())
        	t.setDaemon(false);
        if (t.getPriority() != Thread.NORM_PRIORITY)
        	t.setPriority(Thread.NORM_PRIORITY);
        return t;
    }
}
