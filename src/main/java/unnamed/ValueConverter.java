/*
 * Single-method contract that turns a value of type T into a NamedColor, given a reflective target
 * Type and a ConversionContext.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter<T>
{
    NamedColor convert(final T value, final Type type, final ConversionContext context);
}
