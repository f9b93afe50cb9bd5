/*
 * Converts between class names and Class objects both ways, element by element for arrays, with a
 * null array passing through as null.
 */
package unnamed;

/**
 * Turns class names into classes and back, for expressions that are written
 * out and read in again. Primitive types are known by their names.
 */
public final class ClassNameCodec {
    private static final Class[] PRIMITIVES = {
        boolean.class, byte.class, char.class, short.class, int.class, long.class,
        float.class, double.class, void.class
    };

    private ClassNameCodec() {
    }

    public static Class resolve(String name) throws ClassNotFoundException {
        if (name == null || name.length() == 0) {
            return null;
        }
        // Class.forName cannot load primitive names such as "int", so they are matched by getName
        // first.
        for (Class p : PRIMITIVES) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        // The thread's context loader is tried first, falling back to this class's own loader when
        // none is set; forName then also initializes the class.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ClassNameCodec.class.getClassLoader();
        }
        return Class.forName(name, true, loader);
    }

    public static Class[] resolve(String[] names) throws ClassNotFoundException {
        if (names == null) {
            return null;
        }
        Class[] types = new Class[names.length];
        for (int i = 0; i < names.length; i++) {
            // A null or empty entry gives a null slot rather than an exception.
            types[i] = resolve(names[i]);
        }
        return types;
    }

    public static String[] resolve(Class[] types) {
        if (types == null) {
            return null;
        }
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].getName();
        }
        return names;
    }
}
