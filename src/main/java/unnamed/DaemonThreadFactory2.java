package unnamed;

/**
 * Thread factory which produces only daemon threads.
 *
 */
public class DaemonThreadFactory2 extends BaseThreadFactory {

	/** {@inheritDoc} */
	@Override
	public Thread newThread(final Runnable r, final String name)
	{
        final Thread t = super.newThread(r, name);
        t.setDaemon(true);
        return t;
	}
}
