/*
 * Adapts a JsonCore to the TypeConverter3 and ObjectReader interfaces by forwarding read and both
 * convert overloads to the core's mapper field. It keeps no state of its own besides the core.
 */
package unnamed;

import java.lang.reflect.Type;

public final class DelegatingJsonMapper implements TypeConverter3, ObjectReader{
	@Override
	public <R>R read(DeserializedValue node, final Type toValueType)throws ProcessingException{
		return delegate.mapper.read(node,toValueType);
	}

	public final JsonCore delegate;

	public DelegatingJsonMapper(JsonCore delegatedMapper,MapperConfig configuration)
	{
		this(delegatedMapper);
	}

	@Override
	public DeserializedValue convert(Object fromValue,Type toValueType)
	{
		return delegate.mapper.convert(fromValue, toValueType);
	}

	@Override
	public DeserializedValue convert(Object fromValue)
	{
		return delegate.mapper.convert(fromValue);
	}

	private DelegatingJsonMapper(JsonCore delegatedMapper)
	{
		delegate = delegatedMapper;
	}
}
