package unnamed;

import java.lang.reflect.Type;

/**
 * Produces a T value for the reflective Type it is given.
 */
public interface TypeConverter<T> {
    T convert(Type type);
}
