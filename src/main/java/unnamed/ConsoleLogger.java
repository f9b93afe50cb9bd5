/*
 * Leveled logger that prints to standard output when a message's level is at or above a threshold.
 * The threshold is read from a system property on every check. The last logRaw text is stored as a
 * prefix for later lines, and any cause's stack trace follows its message.
 */
package unnamed;

public class ConsoleLogger extends LeveledLogger 
{
	private String name;

	@Override
	public void logRaw(String message)
	{
		name = message;
	}
	
	@Override
	public boolean isLevelEnabled(int level)
	{
		int currentLevel = 0;
	
		try
		{
			currentLevel = Integer.parseInt(System.getProperty(LogSettings.decodeString(""), LEVEL_ERROR + ""));

		}
		catch(SecurityException se)
		{
			// If a security manager blocks reading the property, the threshold becomes
			// LEVEL_DEBUG.
			currentLevel = LEVEL_DEBUG;
		}
	
		return (level >= currentLevel);
	}

	@Override
	public void logMessageWithCause(int logLevel, Object message, Throwable cause)
	{
		if (isLevelEnabled(logLevel)) 
		{
			System.out.println(LogSettings.decodeString("") + name 
                               + LogFormat.decodeString("") + message);
			
			if(cause != null)
			{
				cause.printStackTrace(System.out);
			}
		}
	}
	
	@Override
	public void logMessage(int level, Object content)
	{
		logMessageWithCause(level, content, null);
	}
}
