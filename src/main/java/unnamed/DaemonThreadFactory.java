/*
 * Builds threads through the base factory, then marks each as a daemon at priority 1, the lowest,
 * so they never hold the JVM open.
 */
package unnamed;

public class DaemonThreadFactory extends ThreadFactoryBase
{

    public DaemonThreadFactory()
    {
    }

    public Thread newThread(Runnable r)
    {
        final Thread t = super.newThread(r);
        t.setDaemon(true);
        t.setPriority(1);
        return t;
    }
}
