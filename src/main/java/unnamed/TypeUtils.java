package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Static helpers for the serializable type objects (GenericArrayTypeImpl, WildcardTypeImpl):
 * equality, names and canonical copies, on top of TypeHelper.
 */
public final class TypeUtils {

    /**
     * A zero-length array has nothing to change, so this one instance can be shared.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    private TypeUtils() {
    }

    public static boolean typesEqual(Type a, Type b) {
        // Equality is TypeHelper's, so these helpers and TypeKey always agree.
        return TypeHelper.equals(a, b);
    }

    public static boolean wildcardEquals(WildcardType a, WildcardType b) {
        return TypeHelper.equals(a, b);
    }

    public static String typeToString(Type type) {
        return TypeHelper.typeToString(type);
    }

    public static String typeName(Type type) {
        return TypeHelper.typeToString(type);
    }

    public static Type canonicalize(Type type) {
        return TypeHelper.canonicalize(type);
    }

    /**
     * Gives the same result as canonicalize.
     */
    public static Type normalize(Type type) {
        return TypeHelper.canonicalize(type);
    }

    /** A bound must not be a primitive type. */
    public static void checkType(Type type) {
        // Parameterized types, wildcards and array types always pass. Only a Class that is
        // primitive, such as int.class, fails.
        Checks.checkArgument(!(type instanceof Class<?>) || !((Class<?>) type).isPrimitive());
    }
}
