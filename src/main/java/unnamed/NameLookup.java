package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Finds which of several names a class gives one of its values under. The record classes give the
 * same thing (their type, their size, how they write themselves) under different names; the base
 * classes answer under every name by asking the one the class defines.
 */
final class NameLookup {

    private NameLookup() {
    }

    /**
     * The method under one of the names, taking the name that the most specific class brings in
     * (the base classes don't count); among names brought in by one class, the first.
     */
    static Method find(Class<?> type, Set<Class<?>> bases, String[] names, Class<?>... parameterTypes) {
        Method best = null;
        int bestDepth = -1;
        for (String name : names) {
            Method method;
            try {
                // getMethod finds public methods only, inherited ones included.
                method = type.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                continue;
            }
            // A name is skipped when its nearest declaration is in a base class or in Object.
            if (isBase(method.getDeclaringClass(), bases)) {
                continue;
            }
            // the depth of the highest class below the bases that declares the name
            int depth = 0;
            // Levels count down from the type's own depth, so the last match in the walk is the
            // highest declaring class. Example: for C extends B, C is 3 and B is 2.
            int level = depth(type);
            for (Class<?> c = type; c != null && !isBase(c, bases); c = c.getSuperclass(), level--) {
                try {
                    c.getDeclaredMethod(name, parameterTypes);
                    depth = level;
                } catch (NoSuchMethodException e) {
                    // not declared here
                }
            }
            // The test is strictly greater, so on a tie the earlier name in names wins.
            if (depth > bestDepth) {
                best = method;
                bestDepth = depth;
            }
        }
        if (best != null) {
            // Made accessible so that a public method of a non-public class can still be invoked.
            best.setAccessible(true);
        }
        // Null when no name is found outside the bases.
        return best;
    }

    private static boolean isBase(Class<?> c, Set<Class<?>> bases) {
        return c == Object.class || bases.contains(c);
    }

    private static int depth(Class<?> type) {
        int depth = 0;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            depth++;
        }
        return depth;
    }

    static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unchecked exceptions and errors of the method come out unchanged; checked ones are
            // wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
