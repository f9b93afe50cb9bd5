/*
 * Serializer base that handles values of one runtime type through handleTyped and passes
 * everything else, including null, to the parent's writeEntry.
 */
package unnamed;

public abstract class TypedVisitor<T> extends AbstractSerializer<T>
{
	private final Class<?> type;
	private static final MethodFinder DEFAULT_KEY = new MethodFinder(Utf8Converter.unscramble(""), 2, 0);
	
	public TypedVisitor(Class<?> type)
	{
		this.type = type;
	}
	
	public TypedVisitor()
	{
		// The default finder works out the handled type from the concrete subclass at runtime.
		this(DEFAULT_KEY);
	}
	
	public TypedVisitor(MethodFinder finder)
	{
		this.type = finder.findParameterType(this.getClass());
	}
	
	public final boolean matches(Object value)
	{
		// The result of handleTyped, called with Description.DEFAULT, decides the match.
		return value != null && this.type.isInstance(value) && this.handleTyped((T) value, Description.DEFAULT);
	}
	
	@Override
	public final void writeEntry(Object value, Description description)
	{
		if (value == null || !this.type.isInstance(value))
		{
			super.writeEntry(value, description);
		}
		else
		{
			// The boolean that handleTyped returns is ignored here.
			this.handleTyped((T) value, description);
		}
	}
	
	public abstract boolean handleTyped(T value, Description description);
}
