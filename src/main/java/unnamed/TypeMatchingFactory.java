/*
 * Hands out one shared adapter when the requested raw type is exactly either of two classes, and
 * returns null for every other type. The classes are compared by identity, so subclasses do not
 * match.
 */
package unnamed;

import solvazo.photo.ReferencePoints;

public class TypeMatchingFactory implements ConverterFactory {
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter typeAdapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeKey<T> type) {
        Class rawType = type.getRawType();
        return rawType != firstType && rawType != secondType ? null : typeAdapter;
    }

    @Override
    public String toString() {
        // Lists the second type before the first, then the adapter.
        return Suffixes.decode("") + secondType.getName() + "" + firstType.getName() + ReferencePoints.decodeText("") + typeAdapter + Suffixes.decode("");
    }

    public TypeMatchingFactory(Class firstType, Class secondType, TypeAdapter typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.typeAdapter = typeAdapter;
    }
}
