/*
 * Creates an empty EnumSet for a parameterized set type, taking the element class from the first
 * type argument. Raw types, and element types that are not plain classes such as wildcards or type
 * variables, are rejected with UnsupportedTypeException, whose message includes the type's text.
 */
package unnamed;

import com.twelvemonkeys.image.AbstractImageSource;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetFactory implements Provider2 {

	public final GsonContext converter;
	public final Type type;

	public EnumSetFactory(GsonContext converter, Type type) {
		this.converter = converter;
		this.type = type;
	}

	@Override
	public Object get() {
		if (!(this.type instanceof ParameterizedType)) {
			throw new UnsupportedTypeException(AbstractImageSource.K("")
					+ this.type.toString());
		}
		Type parameterType = ((ParameterizedType) this.type).getActualTypeArguments()[0];
		if (!(parameterType instanceof Class)) {
			throw new UnsupportedTypeException(MessageLookup.decrypt((Object) "")
					+ this.type.toString());
		}
		// EnumSet.noneOf requires an enum class, so a non-enum element class fails here.
		return EnumSet.noneOf((Class) parameterType);
	}
}
