/*
 * A serializable GenericArrayType whose component type is canonicalized by TypeUtils at
 * construction; equality and the string form are also delegated to TypeUtils.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl
implements GenericArrayType,
Serializable {
    private static final long serialVersionUID = 0L;
    private final Type componentType;

    @Override
    public boolean equals(Object object) {
        return object instanceof GenericArrayType && TypeUtils.typesEqual(this, (GenericArrayType)object);
    }

    @Override
    public Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public int hashCode() {
        // The hash comes from the component type alone.
        return this.componentType.hashCode();
    }

    @Override
    public String toString() {
        // For example, a component printed as List<String> gives List<String>[].
        return TypeUtils.typeToString(this.componentType) + "[]";
    }

    public GenericArrayTypeImpl(Type type) {
        this.componentType = TypeUtils.canonicalize(type);
    }
}
