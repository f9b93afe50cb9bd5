/*
 * Supplies an EnumTypeAdapter for enum types and returns null for anything else, including Enum
 * itself.
 */
package unnamed;

/**
 * Creates type adapters for enum types.
 */
public class EnumAdapterFactory implements ConverterFactory {
    public EnumAdapterFactory() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> type) {
        Class rawType = type.getRawType();
        if(!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }

        // Constants with bodies are subclasses whose isEnum is false, so their superclass is used.
        if(!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
        }
        return new EnumTypeAdapter<T>(rawType);
    }
}
