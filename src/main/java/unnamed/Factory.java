/*
 * Hands out the shared instance from SharedInstanceHolder, and maps its two accessors to
 * ValueKind.PRIMARY and ValueKind.SECONDARY.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializable singleton providing {@link ValueKind} values.
 */
public class Factory
		implements ValueProvider<ValueKind>, Serializable
{

	public static Factory getInstance()
	{
		return SharedInstanceHolder.getInstance();
	}

	private static final long serialVersionUID = -1699294557189741703L;

	private Object createDefault()
	{
		return SharedInstanceHolder.getInstance();
	}

	public ValueKind getPrimary()
	{
		return ValueKind.PRIMARY;
	}

	public ValueKind getSecondary()
	{
		return ValueKind.SECONDARY;
	}

	private Factory()
	{
		super();
	}

	/**
	 * The FactoryKey argument is ignored; this constructor only runs the private no-argument
	 * constructor.
	 */
	public Factory(final FactoryKey instance)
	{
		this();
	}
}
