package unnamed;

import java.lang.reflect.Type;

/**
 * Turns values into JSON parse trees.
 */
public interface TypeConverter3 {
	DeserializedValue convert(Object fromValue, Type toValueType);

	/**
	 * Without a type argument only the value itself is there to go by.
	 */
	DeserializedValue convert(Object fromValue);
}
