package unnamed;

/**
 * Provides one global {@link SingletonKey} instance.
 */
public class JvProvider
{

	private JvProvider()
	{
		super();
	}

	public static SingletonKey getInstance()
	{
		return INSTANCE;
	}

	private static final SingletonKey INSTANCE = new SingletonKey(null);
}
