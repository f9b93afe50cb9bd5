package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter<T>
{
    ConversionResult convert(final T value, final Type type, final ConversionContext context);
}
