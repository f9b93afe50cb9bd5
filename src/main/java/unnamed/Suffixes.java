package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Suffixes {
    /**
     * The same reference comes back, so a null argument gives null.
     */
    public static String decode(String s) {
        return s;
    }

    /** True when the type is one of the primitive types. */
    public static boolean isPrimitive(java.lang.reflect.Type type) {
        // int.class and void.class give true. Integer.class gives false, and so does a
        // parameterized type, which is not a Class.
        return type instanceof Class<?> && ((Class<?>) type).isPrimitive();
    }
}
