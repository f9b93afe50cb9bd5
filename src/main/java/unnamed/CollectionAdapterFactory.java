/*
 * Supplies an adapter for any requested type whose raw class is a Collection. It resolves the
 * element type, asks the Gson instance for that element's adapter, takes an instance constructor
 * from the shared context, and combines them into a CollectionAdapter.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionAdapterFactory implements ConverterFactory {

    private final GsonContext adapterFactory;

    public CollectionAdapterFactory(GsonContext constructorConstructor) {
        this.adapterFactory = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> typeToken) {
        Type type = typeToken.getType();

        Class<? super T> rawType = typeToken.getRawType();
        if (!Collection.class.isAssignableFrom(rawType)) {
            // Null signals that this factory does not handle the type, leaving it to other
            // factories.
            return null;
        }

        Type elementType = TypeHelper.elementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeKey.get(elementType));
        Provider2<T> constructor = adapterFactory.getConstructor(typeToken);

        // The raw Provider2 cast bridges the unknown element type to Object, and the result is
        // treated as TypeAdapter<T> without a check.
        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionAdapter<Object>(gson, elementType, elementTypeAdapter, (Provider2) constructor);
        return result;
    }
}
