package unnamed;

import java.lang.reflect.Method;

/**
 * Finds the public method that an expression names on a base object.
 */
public final class MethodLocator {
    private MethodLocator() {
    }

    /**
     * The public method of the base object's class whose name is the property
     * and whose parameters are the given types.
     *
     * @throws ResourceException when there is no such method
     */
    public static Method findMethod(Object base, Object property, Class[] paramTypes) throws ResourceException {
        // A null base or property fails before any reflection.
        if (base == null || property == null) {
            throw new ResourceException(ErrorMessages3.format(ErrorMessages3.decode(""), base, property));
        }
        // A property that is not text is named by its toString.
        String name = property instanceof String ? (String) property : property.toString();
        try {
            // getMethod finds only public methods, inherited ones included.
            return base.getClass().getMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            // The NoSuchMethodException is kept as the cause.
            throw new ResourceException(ErrorMessages3.format(ErrorMessages3.decode(""), base, name), e);
        }
    }
}
