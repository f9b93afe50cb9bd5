package unnamed;

/**
 * A name, optionally enclosed in quotes.
 */
public final class NameToken
{

	private final String name;
	private final boolean quoted;

	/**
	 * Creates a new identifier with the given name.
	 * 
	 * @param name
	 *            the name.
	 * @param quoted
	 *            <code>true</code> if the identifier is enclosed in single
	 *            quotes, <code>false</code> otherwise.
	 */
	public NameToken(String name, boolean quoted)
	{
		super();
		this.name = name;
		this.quoted = quoted;
	}

	/**
	 * Returns the name of this identifier.
	 * 
	 * @return The name of this identifier.
	 */
	public String getName6()
	{
		return this.name;
	}

	/**
	 * Returns <code>true</code> if the identifier is enclosed in single quotes,
	 * <code>false</code> otherwise.
	 * 
	 * @return <code>true</code> if the identifier is enclosed in single quotes,
	 *         <code>false</code> otherwise.
	 */
	public boolean isQuoted()
	{
		return quoted;
	}

	/**
	 * Returns a string representation of this object.
	 * 
	 * @return A string representation of this object.
	 */
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(getClass().getName());
		buffer.append(TextException.transformChars(""));
		if (this.quoted)
			buffer.append("'").append(name).append("'");
		else
			buffer.append(name);
		buffer.append(HeaderKeys.decode(""));
		return buffer.toString();
	}
}
