/*
 * Discards every logging call. Each overridden method has an empty body, and isLevelEnabled
 * returns false for every level, so a caller that checks the level first sees nothing enabled.
 */
package unnamed;

public class NoOpLogger extends LeveledLogger
{
	/**
	 * The key, the context and the throwable are all ignored, and no stack trace is recorded.
	 */
	@Override
	public void log(final int level, final Object key, final Object context, final Throwable exception) {}
    @Override
    public void log(final int level, final String formatString, final Object arg1, final Object arg2) {}
    @Override
    public void log(final int level, final Object key, final Object context1, final Object context2, final Throwable exception) {}
	@Override
	public void logMessage(final int level, final Object key) {}
	/**
	 * This answer must stay false while the log bodies stay empty, or callers would build
	 * arguments that are then dropped.
	 */
	@Override
	public boolean isLevelEnabled(final int level) { return false; }
    @Override
    public void log(final int level, final String formatString, final Object arg1, final Object arg2, final Object arg3) {}
    @Override
    public void log(final int level, final String formatString, final Object arg1, final Object arg2, final Object arg3, final Object arg4) {}
    @Override
    public void log(final int level, final Object key, final Object context1, final Object context2, final Object context3, final Object context4, final Throwable exception) {}
    /**
     * Overloads with more context slots behave the same way: the arguments are evaluated by the
     * caller and then ignored here.
     */
    @Override
    public void log(final int level, final Object key, final Object context1, final Object context2, final Object context3, final Object context4, final Object context5, final Throwable exception) {}
    @Override
    public void log(final int level, final Object key, final Object context1, final Object context2, final Object context3, final Object context4, final Object context5, final Object context6, final Throwable exception) {}
    @Override
    public void log(final int level, final Object key, final Object context1, final Object context2, final Object context3, final Object context4, final Object context5, final Object context6, final Object context7, final Throwable exception){}
	@Override
	public void log(final int level, final Object key, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5, final Object arg6, final Object arg7) {}
    /**
     * The format string is never applied, so a malformed pattern raises no error.
     */
    @Override
    public void log(final int level, final String formatString, final Object arg) {}
    @Override
    public void log(final int level, final Object key, final Object arg) {}
    @Override
    public void log(final int level, final Object key, final Object arg1, final Object arg2, final Object arg3){}
    @Override
    public void log(final int level, final Object key, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5){}
    /**
     * The raw message is dropped as well. No output reaches any stream or file.
     */
    @Override
    public void logRaw(final String message) {}
	@Override
	public void log(final int level, final Object key, final Object arg1, final Object arg2, final Object arg3, final Object arg4) {}
	/**
	 * Even when a cause is given, nothing is written.
	 */
	@Override
	public void logMessageWithCause(final int level, final Object key, final Throwable exception) {}
	@Override
	public void log(final int level, final Object key, final Object arg1, final Object arg2, final Object arg3, final Throwable exception){}
	@Override
	public void log(final int level, final Object key, final Object arg1, final Object arg2) {}
	/**
	 * The last overload, with six arguments and no throwable, is also a no-op, like every other
	 * method in this class.
	 */
	@Override
	public void log(final int level, final Object key, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5, final Object arg6){}
}
