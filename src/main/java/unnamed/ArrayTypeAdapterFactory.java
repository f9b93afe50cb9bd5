/*
 * Builds an ArrayAdapter for array types, whether an array Class or a GenericArrayType, using the
 * component type's adapter fetched from the context; any other type yields null.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory
		implements ConverterFactory {
	@Override
	public <T> TypeAdapter<T> create(Gson context, TypeKey<T> typeToken) {
		//从typeToken中获取Type 类型
		Type type = typeToken.getType();
		//如果不是数组，则不进行处理
		if ( !(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class) type).isArray()) ) {
			return null;
		}
		//获取数组元素类型
		Type componentType = TypeHelper.getArrayComponentType(type);
		//通过元素类型获取其相关适配器
		TypeAdapter componentTypeAdapter = context.getAdapter(TypeKey.get(componentType));
		//数组适配器转化
		return new ArrayAdapter(context, componentTypeAdapter, TypeHelper.getRawType(componentType));
	}
}
